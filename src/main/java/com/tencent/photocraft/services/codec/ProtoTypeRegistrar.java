/*
 * Assigns the descriptors of a built protobuf file, and is called back by the library once the
 * file is built. assignDescriptors stores the root file in ProtoDescriptors. Then, for each of the
 * file's 72 message types in declaration order, it stores that type's Descriptor and a
 * FieldAccessorTable naming its fields. The ProtoDescriptors fields it sets stay unset until this
 * callback has run. The numeric suffix of each field does not follow the message index, so go by
 * the assignments here, not by the numbers.
 */
package com.tencent.photocraft.services.codec;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * Holds no state of its own; every assignment lands in static fields of ProtoDescriptors.
 */
final class ProtoTypeRegistrar implements InternalDescriptorAssigner {
  /**
   * Message types are taken from the file by position. The get(i) calls must therefore follow the
   * file's message order, and a file with fewer than 72 message types makes a later get throw
   * IndexOutOfBoundsException.
   */
  @Override
  public ExtensionRegistry assignDescriptors(FileDescriptor root) {
    // Stored first because every following line fetches message types through
    // ProtoDescriptors.getDescriptorPool() instead of from root.
    ProtoDescriptors.descriptorPool = root;
    // Index 0 goes to suffix 27. Indices 1 to 25 go to suffixes 48 to 72, indices 26 to 51 to
    // suffixes 01 to 26, and indices 52 to 71 to suffixes 28 to 47.
    ProtoDescriptors.messageDescriptor27 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(0);
    // The library matches these names to the message's fields by position, then to its oneofs.
    // When accessors are set up, each name is joined with prefixes such as get and has to find
    // methods on the generated message and builder classes. Removing or inserting an entry, an
    // empty one included, shifts every later name onto the wrong field.
    ProtoDescriptors.messageAccessorTable27 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor27,
        new String[] {"", "PcGuid", "PcSoftVersion", "", "IdPhoneList", "PcOnclientSecs", "DiskTotal", "DiskUsed", "", "PcLocalPort", "SessionKey",});
    // Descriptor 48 here and descriptor 52 at index 5 take the same three names, so both messages
    // need fields matching that layout.
    ProtoDescriptors.messageDescriptor48 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(1);
    ProtoDescriptors.messageAccessorTable48 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor48,
        new String[] {"", "PcOnsvrSecs", "IdPhoneOnlineList", "IdPhoneOnsvrSecsList",});
    // An empty array fits only a message with no fields and no oneofs, because a field without a
    // name slot cannot get an accessor. Indices 2, 3, 6 to 11, 24, 25, 28 and 29 are all set up
    // this way.
    ProtoDescriptors.messageDescriptor49 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(2);
    ProtoDescriptors.messageAccessorTable49 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor49,
        new String[] {});
    ProtoDescriptors.messageDescriptor50 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(3);
    ProtoDescriptors.messageAccessorTable50 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor50,
        new String[] {});
    ProtoDescriptors.messageDescriptor51 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(4);
    // Reuses PcGuid, PcLocalPort and SessionKey from descriptor 27, but at positions 1, 3 and 4
    // instead of 1, 9 and 10, so the two tables are not interchangeable.
    ProtoDescriptors.messageAccessorTable51 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor51,
        new String[] {"", "PcGuid", "", "PcLocalPort", "SessionKey",});
    ProtoDescriptors.messageDescriptor52 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(5);
    ProtoDescriptors.messageAccessorTable52 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor52,
        new String[] {"", "PcOnsvrSecs", "IdPhoneOnlineList", "IdPhoneOnsvrSecsList",});
    ProtoDescriptors.messageDescriptor53 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(6);
    ProtoDescriptors.messageAccessorTable53 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor53,
        new String[] {});
    ProtoDescriptors.messageDescriptor54 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(7);
    ProtoDescriptors.messageAccessorTable54 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor54,
        new String[] {});
    ProtoDescriptors.messageDescriptor55 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(8);
    ProtoDescriptors.messageAccessorTable55 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor55,
        new String[] {});
    ProtoDescriptors.messageDescriptor56 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(9);
    ProtoDescriptors.messageAccessorTable56 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor56,
        new String[] {});
    ProtoDescriptors.messageDescriptor57 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(10);
    ProtoDescriptors.messageAccessorTable57 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor57,
        new String[] {});
    ProtoDescriptors.messageDescriptor58 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(11);
    ProtoDescriptors.messageAccessorTable58 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor58,
        new String[] {});
    // Descriptors 59, 65 and 67, at indices 12, 18 and 20, carry the same two-entry list with
    // CheckKey in position 1.
    ProtoDescriptors.messageDescriptor59 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(12);
    ProtoDescriptors.messageAccessorTable59 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor59,
        new String[] {"", "CheckKey",});
    // Five entries ending in SessionKey. Descriptor 06 at index 31 inserts IdPhone at position 1
    // and appends IsReportErrLog, which moves ProxyIp through SessionKey one place later.
    ProtoDescriptors.messageDescriptor60 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(13);
    ProtoDescriptors.messageAccessorTable60 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor60,
        new String[] {"", "ProxyIp", "ProxyPort", "HeartbeatCycle", "SessionKey",});
    // The only name, with no entry before it; descriptors 07 and 15, at indices 32 and 40, have
    // this same one-name list.
    ProtoDescriptors.messageDescriptor61 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(14);
    ProtoDescriptors.messageAccessorTable61 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor61,
        new String[] {"Version",});
    // Descriptor 08 at index 33 keeps Version first and IdKey third but puts IdPhone in the middle
    // position, where this list has an empty entry.
    ProtoDescriptors.messageDescriptor62 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(15);
    ProtoDescriptors.messageAccessorTable62 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor62,
        new String[] {"Version", "", "IdKey",});
    // From here to index 21 each list opens with an empty entry. The tables at indices 34 to 39
    // repeat these six layouts in the same order, with IdPhone in that first position.
    ProtoDescriptors.messageDescriptor63 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(16);
    ProtoDescriptors.messageAccessorTable63 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor63,
        new String[] {"", "CheckKey", "UnbindInfo",});
    // The trailing comma adds no element, so this is a one-entry array; the same holds for every
    // list here that ends with a comma.
    ProtoDescriptors.messageDescriptor64 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(17);
    ProtoDescriptors.messageAccessorTable64 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor64,
        new String[] {"",});
    ProtoDescriptors.messageDescriptor65 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(18);
    ProtoDescriptors.messageAccessorTable65 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor65,
        new String[] {"", "CheckKey",});
    ProtoDescriptors.messageDescriptor66 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(19);
    ProtoDescriptors.messageAccessorTable66 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor66,
        new String[] {"", "UnbindInfoList",});
    ProtoDescriptors.messageDescriptor67 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(20);
    ProtoDescriptors.messageAccessorTable67 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor67,
        new String[] {"", "CheckKey",});
    ProtoDescriptors.messageDescriptor68 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(21);
    ProtoDescriptors.messageAccessorTable68 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor68,
        new String[] {"",});
    // Twelve entries. Descriptor 01 at index 26 shares the first six, then has TransferOpen, an
    // empty entry and SessionKey, so SessionKey is at position 11 here but at position 8 there.
    ProtoDescriptors.messageDescriptor69 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(22);
    ProtoDescriptors.messageAccessorTable69 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor69,
        new String[] {"IdPhone", "", "PhoneOnclientSecs", "FileTotal", "FileOk", "PhoneStr", "AutoBackup", "AutoBackupLanOnly", "PhoneSoftVersion", "PhoneSysVersion", "", "SessionKey",});
    // Descriptor 70 here and descriptor 02 at index 27 take identical eight-entry lists.
    ProtoDescriptors.messageDescriptor70 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(23);
    ProtoDescriptors.messageAccessorTable70 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor70,
        new String[] {"IdPhone", "", "PhoneOnsvrSecs", "PcOnsvrFlag", "PcOnsvrSecs", "", "PcLocalPort", "CanUseProxy",});
    ProtoDescriptors.messageDescriptor71 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(24);
    ProtoDescriptors.messageAccessorTable71 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor71,
        new String[] {});
    ProtoDescriptors.messageDescriptor72 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(25);
    ProtoDescriptors.messageAccessorTable72 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor72,
        new String[] {});
    // Suffix 01 starts at index 26, right after suffix 72 at index 25.
    ProtoDescriptors.messageDescriptor01 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(26);
    ProtoDescriptors.messageAccessorTable01 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor01,
        new String[] {"IdPhone", "", "PhoneOnclientSecs", "FileTotal", "FileOk", "PhoneStr", "TransferOpen", "", "SessionKey",});
    ProtoDescriptors.messageDescriptor02 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(27);
    ProtoDescriptors.messageAccessorTable02 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor02,
        new String[] {"IdPhone", "", "PhoneOnsvrSecs", "PcOnsvrFlag", "PcOnsvrSecs", "", "PcLocalPort", "CanUseProxy",});
    ProtoDescriptors.messageDescriptor03 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(28);
    ProtoDescriptors.messageAccessorTable03 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor03,
        new String[] {});
    ProtoDescriptors.messageDescriptor04 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(29);
    ProtoDescriptors.messageAccessorTable04 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor04,
        new String[] {});
    // Unlike descriptors 59, 65 and 67, this list puts IdPhone before CheckKey, so CheckKey sits
    // at position 2 here.
    ProtoDescriptors.messageDescriptor05 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(30);
    ProtoDescriptors.messageAccessorTable05 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor05,
        new String[] {"", "IdPhone", "CheckKey",});
    ProtoDescriptors.messageDescriptor06 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(31);
    ProtoDescriptors.messageAccessorTable06 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor06,
        new String[] {"", "IdPhone", "ProxyIp", "ProxyPort", "HeartbeatCycle", "SessionKey", "IsReportErrLog",});
    ProtoDescriptors.messageDescriptor07 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(32);
    ProtoDescriptors.messageAccessorTable07 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor07,
        new String[] {"Version",});
    ProtoDescriptors.messageDescriptor08 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(33);
    ProtoDescriptors.messageAccessorTable08 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor08,
        new String[] {"Version", "IdPhone", "IdKey",});
    ProtoDescriptors.messageDescriptor09 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(34);
    ProtoDescriptors.messageAccessorTable09 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor09,
        new String[] {"IdPhone", "CheckKey", "UnbindInfo",});
    ProtoDescriptors.messageDescriptor10 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(35);
    ProtoDescriptors.messageAccessorTable10 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor10,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor11 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(36);
    ProtoDescriptors.messageAccessorTable11 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor11,
        new String[] {"IdPhone", "CheckKey",});
    ProtoDescriptors.messageDescriptor12 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(37);
    ProtoDescriptors.messageAccessorTable12 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor12,
        new String[] {"IdPhone", "UnbindInfoList",});
    ProtoDescriptors.messageDescriptor13 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(38);
    ProtoDescriptors.messageAccessorTable13 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor13,
        new String[] {"IdPhone", "CheckKey",});
    ProtoDescriptors.messageDescriptor14 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(39);
    ProtoDescriptors.messageAccessorTable14 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor14,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor15 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(40);
    ProtoDescriptors.messageAccessorTable15 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor15,
        new String[] {"Version",});
    ProtoDescriptors.messageDescriptor16 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(41);
    ProtoDescriptors.messageAccessorTable16 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor16,
        new String[] {"Version", "",});
    ProtoDescriptors.messageDescriptor17 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(42);
    ProtoDescriptors.messageAccessorTable17 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor17,
        new String[] {"",});
    ProtoDescriptors.messageDescriptor18 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(43);
    ProtoDescriptors.messageAccessorTable18 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor18,
        new String[] {"IdPhone",});
    ProtoDescriptors.messageDescriptor19 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(44);
    ProtoDescriptors.messageAccessorTable19 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor19,
        new String[] {"", "", "",});
    ProtoDescriptors.messageDescriptor20 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(45);
    ProtoDescriptors.messageAccessorTable20 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor20,
        new String[] {"IdPhone",});
    // Descriptors 21 and 22, at indices 46 and 47, take the same three-entry list with IdPhone in
    // position 1.
    ProtoDescriptors.messageDescriptor21 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(46);
    ProtoDescriptors.messageAccessorTable21 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor21,
        new String[] {"", "IdPhone", "UnbindInfo",});
    ProtoDescriptors.messageDescriptor22 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(47);
    ProtoDescriptors.messageAccessorTable22 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor22,
        new String[] {"", "IdPhone", "UnbindInfo",});
    // Every list from index 48 to 71 opens with CheckCode. Descriptors 23 to 26, 35, 37 and 42 to
    // 47 name nothing else.
    ProtoDescriptors.messageDescriptor23 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(48);
    ProtoDescriptors.messageAccessorTable23 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor23,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor24 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(49);
    ProtoDescriptors.messageAccessorTable24 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor24,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor25 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(50);
    ProtoDescriptors.messageAccessorTable25 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor25,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor26 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(51);
    ProtoDescriptors.messageAccessorTable26 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor26,
        new String[] {"CheckCode",});
    // Suffix 28 follows suffix 26 because suffix 27 was already used at index 0.
    ProtoDescriptors.messageDescriptor28 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(52);
    ProtoDescriptors.messageAccessorTable28 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor28,
        new String[] {"CheckCode", "PhoneSoftVersion", "PhoneSysVersion", "PhoneStr", "PhoneName", "",});
    ProtoDescriptors.messageDescriptor29 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(53);
    ProtoDescriptors.messageAccessorTable29 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor29,
        new String[] {"CheckCode", "NewKey", "PcName",});
    // Descriptors 30 and 31, at indices 54 and 55, share the same two-name list.
    ProtoDescriptors.messageDescriptor30 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(54);
    ProtoDescriptors.messageAccessorTable30 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor30,
        new String[] {"CheckCode", "WaitTime",});
    ProtoDescriptors.messageDescriptor31 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(55);
    ProtoDescriptors.messageAccessorTable31 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor31,
        new String[] {"CheckCode", "WaitTime",});
    ProtoDescriptors.messageDescriptor32 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(56);
    ProtoDescriptors.messageAccessorTable32 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor32,
        new String[] {"CheckCode", "CheckBind",});
    ProtoDescriptors.messageDescriptor33 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(57);
    ProtoDescriptors.messageAccessorTable33 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor33,
        new String[] {"CheckCode", "BindResult",});
    // Descriptor 36 at index 60 has these same eight entries in the same order, then adds
    // FilesLeft and FinishReason.
    ProtoDescriptors.messageDescriptor34 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(58);
    ProtoDescriptors.messageAccessorTable34 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor34,
        new String[] {"CheckCode", "FilesTotal", "FilesOk", "", "", "FVideoTotal", "FVideoOk", "FilesFailed",});
    ProtoDescriptors.messageDescriptor35 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(59);
    ProtoDescriptors.messageAccessorTable35 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor35,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor36 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(60);
    ProtoDescriptors.messageAccessorTable36 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor36,
        new String[] {"CheckCode", "FilesTotal", "FilesOk", "", "", "FVideoTotal", "FVideoOk", "FilesFailed", "FilesLeft", "FinishReason",});
    ProtoDescriptors.messageDescriptor37 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(61);
    ProtoDescriptors.messageAccessorTable37 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor37,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor38 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(62);
    ProtoDescriptors.messageAccessorTable38 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor38,
        new String[] {"CheckCode", "FilePath", "FileTimestamp", "FileSize", "", "FileName", "AlbumName", "Location",});
    // StartPosition is in position 2 of tables 39 and 40 but position 1 of table 41. FileId is
    // position 3 in table 39 but position 5 in table 40. Each table's own order governs its
    // lookups.
    ProtoDescriptors.messageDescriptor39 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(63);
    ProtoDescriptors.messageAccessorTable39 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor39,
        new String[] {"CheckCode", "NeedUpload", "StartPosition", "FileId",});
    ProtoDescriptors.messageDescriptor40 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(64);
    ProtoDescriptors.messageAccessorTable40 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor40,
        new String[] {"CheckCode", "FileSize", "StartPosition", "DataLen", "Data", "FileId",});
    ProtoDescriptors.messageDescriptor41 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(65);
    ProtoDescriptors.messageAccessorTable41 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor41,
        new String[] {"CheckCode", "StartPosition", "DataLen",});
    ProtoDescriptors.messageDescriptor42 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(66);
    ProtoDescriptors.messageAccessorTable42 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor42,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor43 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(67);
    ProtoDescriptors.messageAccessorTable43 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor43,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor44 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(68);
    ProtoDescriptors.messageAccessorTable44 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor44,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor45 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(69);
    ProtoDescriptors.messageAccessorTable45 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor45,
        new String[] {"CheckCode",});
    ProtoDescriptors.messageDescriptor46 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(70);
    ProtoDescriptors.messageAccessorTable46 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor46,
        new String[] {"CheckCode",});
    // Index 71 is the last message type assigned; the file must declare at least this many.
    ProtoDescriptors.messageDescriptor47 = ProtoDescriptors.getDescriptorPool().getMessageTypes().get(71);
    ProtoDescriptors.messageAccessorTable47 = new FieldAccessorTable(
        ProtoDescriptors.messageDescriptor47,
        new String[] {"CheckCode",});
    // Null means no ExtensionRegistry is needed, so the library does not parse the file a second
    // time for extensions.
    return null;
  }
}
