/*
 * Builds a protobuf file descriptor once, in the static initializer, and keeps it with its first
 * message type and that type's accessor table, which DescriptorInit fills during the build.
 */
package com.tencent.photocraft.services.codec;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class DescriptorHolder {

  static  FileDescriptor dispatcher;
  
  public static  FileDescriptor getDispatcher(){
	  return dispatcher;
  }
  static {
    String[] descriptorNames = {
      "",
    };
    DescriptorInit init = new DescriptorInit();
    FileDescriptor.internalBuildGeneratedFileFrom(descriptorNames,new  FileDescriptor[]{},init);
  }
  /**
   * Declared without initializers, so the values set by the static block above are not reset
   * afterwards.
   */
  static  Descriptor service;
  static  FieldAccessorTable bindDescriptor;

}
