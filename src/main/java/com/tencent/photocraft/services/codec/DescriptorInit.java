/*
 * Receives the file built by DescriptorHolder and stores it, its first message type, and a
 * FieldAccessorTable whose names match that message's fields by position.
 */
package com.tencent.photocraft.services.codec;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

 final  class DescriptorInit implements InternalDescriptorAssigner {

    @Override
    public ExtensionRegistry assignDescriptors(FileDescriptor ext) {
      DescriptorHolder.dispatcher = ext;
      DescriptorHolder.service = DescriptorHolder.getDispatcher().getMessageTypes().get(0);
      DescriptorHolder.bindDescriptor = new FieldAccessorTable(
        DescriptorHolder.service,
        new String[] { "", "BindKey", "LocalIp", "LocalPort", });
      // Null tells the library that no extension registry is needed, so the file is not parsed
      // again.
      return null;
    }
  }
