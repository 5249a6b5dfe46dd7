package com.tencent.photocraft.services.codec;

 final  class DescriptorInit implements com.a.a.dj {

    @Override
    public com.a.a.dq a(com.a.a.di ext) {
      DescriptorHolder.dispatcher = ext;
      DescriptorHolder.service = DescriptorHolder.getDispatcher().a_5().get(0);
      DescriptorHolder.bindDescriptor = new com.a.a.eg(
        DescriptorHolder.service,
        new String[] { "", "BindKey", "LocalIp", "LocalPort", });
      return null;
    }
  }
