package com.tencent.photocraft.services.codec;

final class ProtoTypeRegistrar implements com.a.a.dj {
  @Override
  public com.a.a.dq a(com.a.a.di root) {
    ProtoDescriptors.descriptorPool = root;
    ProtoDescriptors.messageDescriptor27 = ProtoDescriptors.getDescriptorPool().a_5().get(0);
    ProtoDescriptors.messageAccessorTable27 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor27,
        new String[] {"", "PcGuid", "PcSoftVersion", "", "IdPhoneList", "PcOnclientSecs", "DiskTotal", "DiskUsed", "", "PcLocalPort", "SessionKey",});
    ProtoDescriptors.messageDescriptor48 = ProtoDescriptors.getDescriptorPool().a_5().get(1);
    ProtoDescriptors.messageAccessorTable48 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor48,
        new String[] {"", "PcOnsvrSecs", "IdPhoneOnlineList", "IdPhoneOnsvrSecsList",});
    ProtoDescriptors.messageDescriptor49 = ProtoDescriptors.getDescriptorPool().a_5().get(2);
    ProtoDescriptors.messageAccessorTable49 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor49,
        new String[] {});
    ProtoDescriptors.messageDescriptor50 = ProtoDescriptors.getDescriptorPool().a_5().get(3);
    ProtoDescriptors.messageAccessorTable50 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor50,
        new String[] {});
    ProtoDescriptors.messageDescriptor51 = ProtoDescriptors.getDescriptorPool().a_5().get(4);
    ProtoDescriptors.messageAccessorTable51 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor51,
        new String[] {"", "PcGuid", "", "PcLocalPort", "SessionKey",});
    ProtoDescriptors.messageDescriptor52 = ProtoDescriptors.getDescriptorPool().a_5().get(5);
    ProtoDescriptors.messageAccessorTable52 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor52,
        new String[] {"", "PcOnsvrSecs", "IdPhoneOnlineList", "IdPhoneOnsvrSecsList",});
    ProtoDescriptors.messageDescriptor53 = ProtoDescriptors.getDescriptorPool().a_5().get(6);
    ProtoDescriptors.messageAccessorTable53 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor53,
        new String[] {});
    ProtoDescriptors.messageDescriptor54 = ProtoDescriptors.getDescriptorPool().a_5().get(7);
    ProtoDescriptors.messageAccessorTable54 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor54,
        new String[] {});
    ProtoDescriptors.messageDescriptor55 = ProtoDescriptors.getDescriptorPool().a_5().get(8);
    ProtoDescriptors.messageAccessorTable55 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor55,
        new String[] {});
    ProtoDescriptors.messageDescriptor56 = ProtoDescriptors.getDescriptorPool().a_5().get(9);
    ProtoDescriptors.messageAccessorTable56 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor56,
        new String[] {});
    ProtoDescriptors.messageDescriptor57 = ProtoDescriptors.getDescriptorPool().a_5().get(10);
    ProtoDescriptors.messageAccessorTable57 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor57,
        new String[] {});
    ProtoDescriptors.messageDescriptor58 = ProtoDescriptors.getDescriptorPool().a_5().get(11);
    ProtoDescriptors.messageAccessorTable58 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor58,
        new String[] {});
    ProtoDescriptors.messageDescriptor59 = ProtoDescriptors.getDescriptorPool().a_5().get(12);
    ProtoDescriptors.messageAccessorTable59 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor59,
        new String[] {"", "CheckKey",});
    ProtoDescriptors.messageDescriptor60 = ProtoDescriptors.getDescriptorPool().a_5().get(13);
    ProtoDescriptors.messageAccessorTable60 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor60,
        new String[] {"", "ProxyIp", "ProxyPort", "HeartbeatCycle", "SessionKey",});
    ProtoDescriptors.messageDescriptor61 = ProtoDescriptors.getDescriptorPool().a_5().get(14);
    ProtoDescriptors.messageAccessorTable61 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor61,
        new String[] {"Version",});
    ProtoDescriptors.messageDescriptor62 = ProtoDescriptors.getDescriptorPool().a_5().get(15);
    ProtoDescriptors.messageAccessorTable62 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor62,
        new String[] {"Version", "", "IdKey",});
    ProtoDescriptors.messageDescriptor63 = ProtoDescriptors.getDescriptorPool().a_5().get(16);
    ProtoDescriptors.messageAccessorTable63 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor63,
        new String[] {"", "CheckKey", "UnbindInfo",});
    ProtoDescriptors.messageDescriptor64 = ProtoDescriptors.getDescriptorPool().a_5().get(17);
    ProtoDescriptors.messageAccessorTable64 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor64,
        new String[] {"",});
    ProtoDescriptors.messageDescriptor65 = ProtoDescriptors.getDescriptorPool().a_5().get(18);
    ProtoDescriptors.messageAccessorTable65 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor65,
        new String[] {"", "CheckKey",});
    ProtoDescriptors.messageDescriptor66 = ProtoDescriptors.getDescriptorPool().a_5().get(19);
    ProtoDescriptors.messageAccessorTable66 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor66,
        new String[] {"", "UnbindInfoList",});
    ProtoDescriptors.messageDescriptor67 = ProtoDescriptors.getDescriptorPool().a_5().get(20);
    ProtoDescriptors.messageAccessorTable67 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor67,
        new String[] {"", "CheckKey",});
    ProtoDescriptors.messageDescriptor68 = ProtoDescriptors.getDescriptorPool().a_5().get(21);
    ProtoDescriptors.messageAccessorTable68 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor68,
        new String[] {"",});
    ProtoDescriptors.messageDescriptor69 = ProtoDescriptors.getDescriptorPool().a_5().get(22);
    ProtoDescriptors.messageAccessorTable69 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor69,
        new String[] {"IdPhone", "", "PhoneOnclientSecs", "FileTotal", "FileOk", "PhoneStr", "AutoBackup", "AutoBackupLanOnly", "PhoneSoftVersion", "PhoneSysVersion", "", "SessionKey",});
    ProtoDescriptors.messageDescriptor70 = ProtoDescriptors.getDescriptorPool().a_5().get(23);
    ProtoDescriptors.messageAccessorTable70 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor70,
        new String[] {"IdPhone", "", "PhoneOnsvrSecs", "PcOnsvrFlag", "PcOnsvrSecs", "", "PcLocalPort", "CanUseProxy",});
    ProtoDescriptors.messageDescriptor71 = ProtoDescriptors.getDescriptorPool().a_5().get(24);
    ProtoDescriptors.messageAccessorTable71 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor71,
        new String[] {});
    ProtoDescriptors.messageDescriptor72 = ProtoDescriptors.getDescriptorPool().a_5().get(25);
    ProtoDescriptors.messageAccessorTable72 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor72,
        new String[] {});
    ProtoDescriptors.messageDescriptor01 = ProtoDescriptors.getDescriptorPool().a_5().get(26);
    ProtoDescriptors.messageAccessorTable01 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor01,
        new String[] {"IdPhone", "", "PhoneOnclientSecs", "FileTotal", "FileOk", "PhoneStr", "TransferOpen", "", "SessionKey",});
    ProtoDescriptors.messageDescriptor02 = ProtoDescriptors.getDescriptorPool().a_5().get(27);
    ProtoDescriptors.messageAccessorTable02 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor02,
        new String[] {"IdPhone", "", "PhoneOnsvrSecs", "PcOnsvrFlag", "PcOnsvrSecs", "", "PcLocalPort", "CanUseProxy",});
    ProtoDescriptors.messageDescriptor03 = ProtoDescriptors.getDescriptorPool().a_5().get(28);
    ProtoDescriptors.messageAccessorTable03 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor03,
        new String[] {});
    ProtoDescriptors.messageDescriptor04 = ProtoDescriptors.getDescriptorPool().a_5().get(29);
    ProtoDescriptors.messageAccessorTable04 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor04,
        new String[] {});
    ProtoDescriptors.messageDescriptor05 = ProtoDescriptors.getDescriptorPool().a_5().get(30);
    ProtoDescriptors.messageAccessorTable05 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor05,
        new String[] {"", "IdPhone", "CheckKey",});
    ProtoDescriptors.messageDescriptor06 = ProtoDescriptors.getDescriptorPool().a_5().get(31);
    ProtoDescriptors.messageAccessorTable06 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor06,
        new String[] {"", "IdPhone", "ProxyIp", "ProxyPort", "HeartbeatCycle", "SessionKey", "IsReportErrLog",});
    ProtoDescriptors.messageDescriptor07 = ProtoDescriptors.getDescriptorPool().a_5().get(32);
    ProtoDescriptors.messageAccessorTable07 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor07,
        new String[] {"Version",});
    ProtoDescriptors.messageDescriptor08 = ProtoDescriptors.getDescriptorPool().a_5().get(33);
    ProtoDescriptors.messageAccessorTable08 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor08,
        new String[] {"Version", "IdPhone", "IdKey",});
    ProtoDescriptors.messageDescriptor09 = ProtoDescriptors.getDescriptorPool().a_5().get(34);
    ProtoDescriptors.messageAccessorTable09 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor09,
        new String[] {"IdPhone", "CheckKey", "UnbindInfo",});
    ProtoDescriptors.messageDescriptor10 = ProtoDescriptors.getDescriptorPool().a_5().get(35);
    ProtoDescriptors.messageAccessorTable10 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor10,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor11 = ProtoDescriptors.getDescriptorPool().a_5().get(36);
    ProtoDescriptors.messageAccessorTable11 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor11,
        new String[] {"IdPhone", "CheckKey",});
    ProtoDescriptors.messageDescriptor12 = ProtoDescriptors.getDescriptorPool().a_5().get(37);
    ProtoDescriptors.messageAccessorTable12 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor12,
        new String[] {"IdPhone", "UnbindInfoList",});
    ProtoDescriptors.messageDescriptor13 = ProtoDescriptors.getDescriptorPool().a_5().get(38);
    ProtoDescriptors.messageAccessorTable13 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor13,
        new String[] {"IdPhone", "CheckKey",});
    ProtoDescriptors.messageDescriptor14 = ProtoDescriptors.getDescriptorPool().a_5().get(39);
    ProtoDescriptors.messageAccessorTable14 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor14,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor15 = ProtoDescriptors.getDescriptorPool().a_5().get(40);
    ProtoDescriptors.messageAccessorTable15 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor15,
        new String[] {"Version",});
    ProtoDescriptors.messageDescriptor16 = ProtoDescriptors.getDescriptorPool().a_5().get(41);
    ProtoDescriptors.messageAccessorTable16 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor16,
        new String[] {"Version", "",});
    ProtoDescriptors.messageDescriptor17 = ProtoDescriptors.getDescriptorPool().a_5().get(42);
    ProtoDescriptors.messageAccessorTable17 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor17,
        new String[] {"",});
    ProtoDescriptors.messageDescriptor18 = ProtoDescriptors.getDescriptorPool().a_5().get(43);
    ProtoDescriptors.messageAccessorTable18 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor18,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor19 = ProtoDescriptors.getDescriptorPool().a_5().get(44);
    ProtoDescriptors.messageAccessorTable19 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor19,
        new String[] {"", "", "",});
    ProtoDescriptors.messageDescriptor20 = ProtoDescriptors.getDescriptorPool().a_5().get(45);
    ProtoDescriptors.messageAccessorTable20 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor20,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor21 = ProtoDescriptors.getDescriptorPool().a_5().get(46);
    ProtoDescriptors.messageAccessorTable21 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor21,
        new String[] {"", "IdPhone", "UnbindInfo",});
    ProtoDescriptors.messageDescriptor22 = ProtoDescriptors.getDescriptorPool().a_5().get(47);
    ProtoDescriptors.messageAccessorTable22 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor22,
        new String[] {"", "IdPhone", "UnbindInfo",});
    ProtoDescriptors.messageDescriptor23 = ProtoDescriptors.getDescriptorPool().a_5().get(48);
    ProtoDescriptors.messageAccessorTable23 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor23,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor24 = ProtoDescriptors.getDescriptorPool().a_5().get(49);
    ProtoDescriptors.messageAccessorTable24 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor24,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor25 = ProtoDescriptors.getDescriptorPool().a_5().get(50);
    ProtoDescriptors.messageAccessorTable25 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor25,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor26 = ProtoDescriptors.getDescriptorPool().a_5().get(51);
    ProtoDescriptors.messageAccessorTable26 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor26,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor28 = ProtoDescriptors.getDescriptorPool().a_5().get(52);
    ProtoDescriptors.messageAccessorTable28 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor28,
        new String[] {"CheckCode", "PhoneSoftVersion", "PhoneSysVersion", "PhoneStr", "PhoneName", "",});
    ProtoDescriptors.messageDescriptor29 = ProtoDescriptors.getDescriptorPool().a_5().get(53);
    ProtoDescriptors.messageAccessorTable29 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor29,
        new String[] {"CheckCode", "NewKey", "PcName",});
    ProtoDescriptors.messageDescriptor30 = ProtoDescriptors.getDescriptorPool().a_5().get(54);
    ProtoDescriptors.messageAccessorTable30 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor30,
        new String[] {"CheckCode", "WaitTime",});
    ProtoDescriptors.messageDescriptor31 = ProtoDescriptors.getDescriptorPool().a_5().get(55);
    ProtoDescriptors.messageAccessorTable31 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor31,
        new String[] {"CheckCode", "WaitTime",});
    ProtoDescriptors.messageDescriptor32 = ProtoDescriptors.getDescriptorPool().a_5().get(56);
    ProtoDescriptors.messageAccessorTable32 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor32,
        new String[] {"CheckCode", "CheckBind",});
    ProtoDescriptors.messageDescriptor33 = ProtoDescriptors.getDescriptorPool().a_5().get(57);
    ProtoDescriptors.messageAccessorTable33 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor33,
        new String[] {"CheckCode", "BindResult",});
    ProtoDescriptors.messageDescriptor34 = ProtoDescriptors.getDescriptorPool().a_5().get(58);
    ProtoDescriptors.messageAccessorTable34 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor34,
        new String[] {"CheckCode", "FilesTotal", "FilesOk", "", "", "FVideoTotal", "FVideoOk", "FilesFailed",});
    ProtoDescriptors.messageDescriptor35 = ProtoDescriptors.getDescriptorPool().a_5().get(59);
    ProtoDescriptors.messageAccessorTable35 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor35,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor36 = ProtoDescriptors.getDescriptorPool().a_5().get(60);
    ProtoDescriptors.messageAccessorTable36 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor36,
        new String[] {"CheckCode", "FilesTotal", "FilesOk", "", "", "FVideoTotal", "FVideoOk", "FilesFailed", "FilesLeft", "FinishReason",});
    ProtoDescriptors.messageDescriptor37 = ProtoDescriptors.getDescriptorPool().a_5().get(61);
    ProtoDescriptors.messageAccessorTable37 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor37,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor38 = ProtoDescriptors.getDescriptorPool().a_5().get(62);
    ProtoDescriptors.messageAccessorTable38 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor38,
        new String[] {"CheckCode", "FilePath", "FileTimestamp", "FileSize", "", "FileName", "AlbumName", "Location",});
    ProtoDescriptors.messageDescriptor39 = ProtoDescriptors.getDescriptorPool().a_5().get(63);
    ProtoDescriptors.messageAccessorTable39 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor39,
        new String[] {"CheckCode", "NeedUpload", "StartPosition", "FileId",});
    ProtoDescriptors.messageDescriptor40 = ProtoDescriptors.getDescriptorPool().a_5().get(64);
    ProtoDescriptors.messageAccessorTable40 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor40,
        new String[] {"CheckCode", "FileSize", "StartPosition", "DataLen", "Data", "FileId",});
    ProtoDescriptors.messageDescriptor41 = ProtoDescriptors.getDescriptorPool().a_5().get(65);
    ProtoDescriptors.messageAccessorTable41 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor41,
        new String[] {"CheckCode", "StartPosition", "DataLen",});
    ProtoDescriptors.messageDescriptor42 = ProtoDescriptors.getDescriptorPool().a_5().get(66);
    ProtoDescriptors.messageAccessorTable42 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor42,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor43 = ProtoDescriptors.getDescriptorPool().a_5().get(67);
    ProtoDescriptors.messageAccessorTable43 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor43,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor44 = ProtoDescriptors.getDescriptorPool().a_5().get(68);
    ProtoDescriptors.messageAccessorTable44 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor44,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor45 = ProtoDescriptors.getDescriptorPool().a_5().get(69);
    ProtoDescriptors.messageAccessorTable45 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor45,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor46 = ProtoDescriptors.getDescriptorPool().a_5().get(70);
    ProtoDescriptors.messageAccessorTable46 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor46,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor47 = ProtoDescriptors.getDescriptorPool().a_5().get(71);
    ProtoDescriptors.messageAccessorTable47 = new com.a.a.eg(
        ProtoDescriptors.messageDescriptor47,
        new String[] {"CheckCode",});
    return null;
  }
}
