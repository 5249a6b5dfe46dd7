package com.tencent.photocraft.services.codec;

public final class DescriptorHolder {

  static  com.a.a.di dispatcher;
  
  public static  com.a.a.di getDispatcher(){
	  return dispatcher;
  }
  static {
    String[] descriptorNames = {
      "",
    };
    DescriptorInit init = new DescriptorInit();
    com.a.a.di.a(descriptorNames,new  com.a.a.di[]{},init);
  }
  static  com.a.a.cx service;
  static  com.a.a.eg bindDescriptor;

}
