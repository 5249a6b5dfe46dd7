package com.tencent.photocraft.services.codec;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

final class ProtoTypeRegistrar implements InternalDescriptorAssigner {
  @Override
  public ExtensionRegistry assignDescriptors(FileDescriptor root) {
    ServiceDescriptors.descriptorPool = root;
    ServiceDescriptors.messageDescriptor27 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(0);
    ServiceDescriptors.messageAccessorTable27 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor27,
        new String[] {"", "PcGuid", "PcSoftVersion", "", "IdPhoneList", "PcOnclientSecs", "DiskTotal", "DiskUsed", "", "PcLocalPort", "SessionKey",});
    ServiceDescriptors.messageDescriptor48 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(1);
    ServiceDescriptors.messageAccessorTable48 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor48,
        new String[] {"", "PcOnsvrSecs", "IdPhoneOnlineList", "IdPhoneOnsvrSecsList",});
    ServiceDescriptors.messageDescriptor49 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(2);
    ServiceDescriptors.messageAccessorTable49 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor49,
        new String[] {});
    ServiceDescriptors.messageDescriptor50 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(3);
    ServiceDescriptors.messageAccessorTable50 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor50,
        new String[] {});
    ServiceDescriptors.messageDescriptor51 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(4);
    ServiceDescriptors.messageAccessorTable51 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor51,
        new String[] {"", "PcGuid", "", "PcLocalPort", "SessionKey",});
    ServiceDescriptors.messageDescriptor52 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(5);
    ServiceDescriptors.messageAccessorTable52 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor52,
        new String[] {"", "PcOnsvrSecs", "IdPhoneOnlineList", "IdPhoneOnsvrSecsList",});
    ServiceDescriptors.messageDescriptor53 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(6);
    ServiceDescriptors.messageAccessorTable53 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor53,
        new String[] {});
    ServiceDescriptors.messageDescriptor54 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(7);
    ServiceDescriptors.messageAccessorTable54 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor54,
        new String[] {});
    ServiceDescriptors.messageDescriptor55 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(8);
    ServiceDescriptors.messageAccessorTable55 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor55,
        new String[] {});
    ServiceDescriptors.messageDescriptor56 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(9);
    ServiceDescriptors.messageAccessorTable56 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor56,
        new String[] {});
    ServiceDescriptors.messageDescriptor57 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(10);
    ServiceDescriptors.messageAccessorTable57 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor57,
        new String[] {});
    ServiceDescriptors.messageDescriptor58 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(11);
    ServiceDescriptors.messageAccessorTable58 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor58,
        new String[] {});
    ServiceDescriptors.messageDescriptor59 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(12);
    ServiceDescriptors.messageAccessorTable59 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor59,
        new String[] {"", "CheckKey",});
    ServiceDescriptors.messageDescriptor60 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(13);
    ServiceDescriptors.messageAccessorTable60 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor60,
        new String[] {"", "ProxyIp", "ProxyPort", "HeartbeatCycle", "SessionKey",});
    ServiceDescriptors.messageDescriptor61 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(14);
    ServiceDescriptors.messageAccessorTable61 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor61,
        new String[] {"Version",});
    ServiceDescriptors.messageDescriptor62 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(15);
    ServiceDescriptors.messageAccessorTable62 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor62,
        new String[] {"Version", "", "IdKey",});
    ServiceDescriptors.messageDescriptor63 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(16);
    ServiceDescriptors.messageAccessorTable63 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor63,
        new String[] {"", "CheckKey", "UnbindInfo",});
    ServiceDescriptors.messageDescriptor64 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(17);
    ServiceDescriptors.messageAccessorTable64 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor64,
        new String[] {"",});
    ServiceDescriptors.messageDescriptor65 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(18);
    ServiceDescriptors.messageAccessorTable65 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor65,
        new String[] {"", "CheckKey",});
    ServiceDescriptors.messageDescriptor66 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(19);
    ServiceDescriptors.messageAccessorTable66 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor66,
        new String[] {"", "UnbindInfoList",});
    ServiceDescriptors.messageDescriptor67 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(20);
    ServiceDescriptors.messageAccessorTable67 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor67,
        new String[] {"", "CheckKey",});
    ServiceDescriptors.messageDescriptor68 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(21);
    ServiceDescriptors.messageAccessorTable68 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor68,
        new String[] {"",});
    ServiceDescriptors.messageDescriptor69 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(22);
    ServiceDescriptors.messageAccessorTable69 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor69,
        new String[] {"IdPhone", "", "PhoneOnclientSecs", "FileTotal", "FileOk", "PhoneStr", "AutoBackup", "AutoBackupLanOnly", "PhoneSoftVersion", "PhoneSysVersion", "", "SessionKey",});
    ServiceDescriptors.messageDescriptor70 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(23);
    ServiceDescriptors.messageAccessorTable70 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor70,
        new String[] {"IdPhone", "", "PhoneOnsvrSecs", "PcOnsvrFlag", "PcOnsvrSecs", "", "PcLocalPort", "CanUseProxy",});
    ServiceDescriptors.messageDescriptor71 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(24);
    ServiceDescriptors.messageAccessorTable71 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor71,
        new String[] {});
    ServiceDescriptors.messageDescriptor72 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(25);
    ServiceDescriptors.messageAccessorTable72 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor72,
        new String[] {});
    ServiceDescriptors.messageDescriptor01 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(26);
    ServiceDescriptors.messageAccessorTable01 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor01,
        new String[] {"IdPhone", "", "PhoneOnclientSecs", "FileTotal", "FileOk", "PhoneStr", "TransferOpen", "", "SessionKey",});
    ServiceDescriptors.messageDescriptor02 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(27);
    ServiceDescriptors.messageAccessorTable02 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor02,
        new String[] {"IdPhone", "", "PhoneOnsvrSecs", "PcOnsvrFlag", "PcOnsvrSecs", "", "PcLocalPort", "CanUseProxy",});
    ServiceDescriptors.messageDescriptor03 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(28);
    ServiceDescriptors.messageAccessorTable03 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor03,
        new String[] {});
    ServiceDescriptors.messageDescriptor04 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(29);
    ServiceDescriptors.messageAccessorTable04 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor04,
        new String[] {});
    ServiceDescriptors.messageDescriptor05 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(30);
    ServiceDescriptors.messageAccessorTable05 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor05,
        new String[] {"", "IdPhone", "CheckKey",});
    ServiceDescriptors.messageDescriptor06 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(31);
    ServiceDescriptors.messageAccessorTable06 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor06,
        new String[] {"", "IdPhone", "ProxyIp", "ProxyPort", "HeartbeatCycle", "SessionKey", "IsReportErrLog",});
    ServiceDescriptors.messageDescriptor07 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(32);
    ServiceDescriptors.messageAccessorTable07 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor07,
        new String[] {"Version",});
    ServiceDescriptors.messageDescriptor08 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(33);
    ServiceDescriptors.messageAccessorTable08 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor08,
        new String[] {"Version", "IdPhone", "IdKey",});
    ServiceDescriptors.messageDescriptor09 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(34);
    ServiceDescriptors.messageAccessorTable09 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor09,
        new String[] {"IdPhone", "CheckKey", "UnbindInfo",});
    ServiceDescriptors.messageDescriptor10 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(35);
    ServiceDescriptors.messageAccessorTable10 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor10,
        new String[] {"IdPhone",});
    ServiceDescriptors.messageDescriptor11 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(36);
    ServiceDescriptors.messageAccessorTable11 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor11,
        new String[] {"IdPhone", "CheckKey",});
    ServiceDescriptors.messageDescriptor12 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(37);
    ServiceDescriptors.messageAccessorTable12 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor12,
        new String[] {"IdPhone", "UnbindInfoList",});
    ServiceDescriptors.messageDescriptor13 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(38);
    ServiceDescriptors.messageAccessorTable13 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor13,
        new String[] {"IdPhone", "CheckKey",});
    ServiceDescriptors.messageDescriptor14 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(39);
    ServiceDescriptors.messageAccessorTable14 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor14,
        new String[] {"IdPhone",});
    ServiceDescriptors.messageDescriptor15 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(40);
    ServiceDescriptors.messageAccessorTable15 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor15,
        new String[] {"Version",});
    ServiceDescriptors.messageDescriptor16 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(41);
    ServiceDescriptors.messageAccessorTable16 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor16,
        new String[] {"Version", "",});
    ServiceDescriptors.messageDescriptor17 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(42);
    ServiceDescriptors.messageAccessorTable17 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor17,
        new String[] {"",});
    ServiceDescriptors.messageDescriptor18 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(43);
    ServiceDescriptors.messageAccessorTable18 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor18,
        new String[] {"IdPhone",});
    ServiceDescriptors.messageDescriptor19 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(44);
    ServiceDescriptors.messageAccessorTable19 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor19,
        new String[] {"", "", "",});
    ServiceDescriptors.messageDescriptor20 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(45);
    ServiceDescriptors.messageAccessorTable20 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor20,
        new String[] {"IdPhone",});
    ServiceDescriptors.messageDescriptor21 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(46);
    ServiceDescriptors.messageAccessorTable21 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor21,
        new String[] {"", "IdPhone", "UnbindInfo",});
    ServiceDescriptors.messageDescriptor22 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(47);
    ServiceDescriptors.messageAccessorTable22 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor22,
        new String[] {"", "IdPhone", "UnbindInfo",});
    ServiceDescriptors.messageDescriptor23 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(48);
    ServiceDescriptors.messageAccessorTable23 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor23,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor24 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(49);
    ServiceDescriptors.messageAccessorTable24 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor24,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor25 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(50);
    ServiceDescriptors.messageAccessorTable25 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor25,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor26 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(51);
    ServiceDescriptors.messageAccessorTable26 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor26,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor28 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(52);
    ServiceDescriptors.messageAccessorTable28 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor28,
        new String[] {"CheckCode", "PhoneSoftVersion", "PhoneSysVersion", "PhoneStr", "PhoneName", "",});
    ServiceDescriptors.messageDescriptor29 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(53);
    ServiceDescriptors.messageAccessorTable29 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor29,
        new String[] {"CheckCode", "NewKey", "PcName",});
    ServiceDescriptors.messageDescriptor30 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(54);
    ServiceDescriptors.messageAccessorTable30 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor30,
        new String[] {"CheckCode", "WaitTime",});
    ServiceDescriptors.messageDescriptor31 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(55);
    ServiceDescriptors.messageAccessorTable31 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor31,
        new String[] {"CheckCode", "WaitTime",});
    ServiceDescriptors.messageDescriptor32 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(56);
    ServiceDescriptors.messageAccessorTable32 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor32,
        new String[] {"CheckCode", "CheckBind",});
    ServiceDescriptors.messageDescriptor33 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(57);
    ServiceDescriptors.messageAccessorTable33 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor33,
        new String[] {"CheckCode", "BindResult",});
    ServiceDescriptors.messageDescriptor34 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(58);
    ServiceDescriptors.messageAccessorTable34 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor34,
        new String[] {"CheckCode", "FilesTotal", "FilesOk", "", "", "FVideoTotal", "FVideoOk", "FilesFailed",});
    ServiceDescriptors.messageDescriptor35 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(59);
    ServiceDescriptors.messageAccessorTable35 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor35,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor36 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(60);
    ServiceDescriptors.messageAccessorTable36 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor36,
        new String[] {"CheckCode", "FilesTotal", "FilesOk", "", "", "FVideoTotal", "FVideoOk", "FilesFailed", "FilesLeft", "FinishReason",});
    ServiceDescriptors.messageDescriptor37 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(61);
    ServiceDescriptors.messageAccessorTable37 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor37,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor38 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(62);
    ServiceDescriptors.messageAccessorTable38 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor38,
        new String[] {"CheckCode", "FilePath", "FileTimestamp", "FileSize", "", "FileName", "AlbumName", "Location",});
    ServiceDescriptors.messageDescriptor39 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(63);
    ServiceDescriptors.messageAccessorTable39 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor39,
        new String[] {"CheckCode", "NeedUpload", "StartPosition", "FileId",});
    ServiceDescriptors.messageDescriptor40 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(64);
    ServiceDescriptors.messageAccessorTable40 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor40,
        new String[] {"CheckCode", "FileSize", "StartPosition", "DataLen", "Data", "FileId",});
    ServiceDescriptors.messageDescriptor41 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(65);
    ServiceDescriptors.messageAccessorTable41 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor41,
        new String[] {"CheckCode", "StartPosition", "DataLen",});
    ServiceDescriptors.messageDescriptor42 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(66);
    ServiceDescriptors.messageAccessorTable42 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor42,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor43 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(67);
    ServiceDescriptors.messageAccessorTable43 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor43,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor44 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(68);
    ServiceDescriptors.messageAccessorTable44 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor44,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor45 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(69);
    ServiceDescriptors.messageAccessorTable45 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor45,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor46 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(70);
    ServiceDescriptors.messageAccessorTable46 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor46,
        new String[] {"CheckCode",});
    ServiceDescriptors.messageDescriptor47 = ServiceDescriptors.getDescriptorPool().getMessageTypes().get(71);
    ServiceDescriptors.messageAccessorTable47 = new FieldAccessorTable(
        ServiceDescriptors.messageDescriptor47,
        new String[] {"CheckCode",});
    return null;
  }
}
