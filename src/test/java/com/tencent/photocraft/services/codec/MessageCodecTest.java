package com.tencent.photocraft.services.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

import org.junit.Test;

/** Each message built on one side parses back to the same values on the other. */
public class MessageCodecTest {
    private static final long ID_PHONE = 5000000001L;
    private static final long ID_PC = 7000000002L;
    private static final int CHECK_CODE = 239400021;

    private static ByteString bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return ByteString.copyFrom(b);
    }

    @Test
    public void serverMessagesParseBack() throws InvalidProtocolBufferException {
        ServerTimeRequestBuilder time = ServerTimeRequest.newBuilder();
        time.setValue(1);
        assertEquals(1, ServerTimeRequest.parseFrom(time.build().toByteArray()).getValue());
        ServerTimeResponse timeReply = ServerTimeResponse.newBuilder();
        timeReply.setServerTime(1700000000123L);
        assertEquals(1700000000123L, ServerTimeResponse.parseFrom(timeReply.build().toByteArray()).getServerTime());

        CreateUinRequestBuilder uin = CreateUinRequest.newBuilder();
        uin.setValue(1);
        assertEquals(1, CreateUinRequest.parseFrom(uin.build().toByteArray()).getValue());
        CreateUinResponse uinReply = CreateUinResponse.newBuilder();
        uinReply.setIdPhone(ID_PHONE);
        uinReply.setName("0123456789abcdef");
        CreateUinResponse uinParsed = CreateUinResponse.parseFrom(uinReply.build().toByteArray());
        assertEquals(ID_PHONE, uinParsed.getIdPhone());
        assertEquals("0123456789abcdef", uinParsed.getName());

        SYCClientReq redirect = SYCClientProto.newClientReq();
        redirect.setRequestId(ID_PC);
        redirect.setUserId(ID_PHONE);
        redirect.setToken(bytes(1, 2, 0xff));
        SYCClientReq redirectParsed = SYCClientReq.parseFrom(redirect.build().toByteArray());
        assertEquals(ID_PC, redirectParsed.getRequestId());
        assertEquals(ID_PHONE, redirectParsed.getUserId());
        assertEquals(bytes(1, 2, 0xff), redirectParsed.getToken());
        SYCClientRep redirectReply = SYCClientProto.newClientRep();
        redirectReply.setIp("127.0.0.1");
        redirectReply.setPort(8443);
        redirectReply.setCycle(60);
        redirectReply.setToken(bytes(9, 8));
        redirectReply.setReportErrLog(true);
        SYCClientRep redirectReplyParsed = SYCClientRep.parseFrom(redirectReply.build().toByteArray());
        assertEquals("127.0.0.1", redirectReplyParsed.getIp());
        assertEquals(8443, redirectReplyParsed.getPort());
        assertEquals(60, redirectReplyParsed.getCycle());
        assertEquals(bytes(9, 8), redirectReplyParsed.getToken());
        assertTrue(redirectReplyParsed.getReportErrLog());

        UnbindInfoRequestBuilder info = UnbindInfoRequest.newBuilder();
        info.setIdPhone(ID_PHONE);
        info.setEncryptedData(bytes(3, 4));
        UnbindInfoRequest infoParsed = UnbindInfoRequest.parseFrom(info.build().toByteArray());
        assertEquals(ID_PHONE, infoParsed.getIdPhone());
        assertEquals(bytes(3, 4), infoParsed.getEncryptedData());
        UnbindInfoResponse infoReply = UnbindInfoResponse.newBuilder();
        infoReply.setIdPhone(ID_PHONE);
        infoReply.addEntry(bytes(1));
        infoReply.addEntry(bytes(2, 2));
        UnbindInfoResponse infoReplyParsed = UnbindInfoResponse.parseFrom(infoReply.build().toByteArray());
        assertEquals(ID_PHONE, infoReplyParsed.getIdPhone());
        assertEquals(2, infoReplyParsed.getEntryCount());
        assertArrayEquals(new byte[] {2, 2}, infoReplyParsed.getEntry(1).toByteArray());
        ClearUnbindResponse clearReply = ClearUnbindResponse.newBuilder();
        clearReply.setIdPhone(ID_PHONE);
        assertEquals(ID_PHONE, ClearUnbindResponse.parseFrom(clearReply.build().toByteArray()).getIdPhone());

        SYCUnbindReq unbind = SYCUnbindProto.newUnbindReq();
        unbind.setPhoneId(ID_PHONE);
        unbind.setPhoneToken(bytes(5));
        unbind.setToken(bytes(6, 7));
        SYCUnbindReq unbindParsed = SYCUnbindReq.parseFrom(unbind.build().toByteArray());
        assertEquals(ID_PHONE, unbindParsed.getPhoneId());
        assertEquals(bytes(5), unbindParsed.getPhoneToken());
        assertEquals(bytes(6, 7), unbindParsed.getToken());
        SYCUnbindRep unbindReply = SYCUnbindProto.newUnbindRep();
        unbindReply.setPhoneId(ID_PHONE);
        assertEquals(ID_PHONE, SYCUnbindRep.parseFrom(unbindReply.build().toByteArray()).getPhoneId());
    }

    @Test
    public void relayMessagesParseBack() throws InvalidProtocolBufferException {
        CZLoginReq login = CZLoginProto.newLoginReq();
        login.setUserId(ID_PHONE);
        login.setRequestId(ID_PC);
        login.setPhoneOnclientSecs(12);
        login.setFileTotal(3);
        login.setFileOk(-4);
        login.setPhoneInfo("手机 info");
        login.setQimei("qimei");
        login.setAutoBackup(true);
        login.setAutoBackupLanOnly(false);
        login.setPhoneSoftVersion(35);
        login.setPhoneSysVersion(34);
        login.setToken(bytes(1, 2));
        CZLoginReq loginParsed = CZLoginReq.parseFrom(login.build().toByteArray());
        assertEquals(ID_PHONE, loginParsed.getUserId());
        assertEquals(ID_PC, loginParsed.getRequestId());
        assertEquals(12, loginParsed.getPhoneOnclientSecs());
        assertEquals(3, loginParsed.getFileTotal());
        assertEquals(-4, loginParsed.getFileOk());
        assertEquals("手机 info", loginParsed.getPhoneInfo());
        assertEquals("qimei", loginParsed.getQimei());
        assertTrue(loginParsed.getAutoBackup());
        assertFalse(loginParsed.getAutoBackupLanOnly());
        assertEquals(35, loginParsed.getPhoneSoftVersion());
        assertEquals(34, loginParsed.getPhoneSysVersion());
        assertEquals(bytes(1, 2), loginParsed.getToken());
        CZLoginAck loginReply = CZLoginProto.newLoginAck();
        loginReply.setPcOnline(true);
        loginReply.setLocalIp("192.168.1.5");
        loginReply.setLocalPort(9000);
        loginReply.setServerAllowed(true);
        CZLoginAck loginReplyParsed = CZLoginAck.parseFrom(loginReply.build().toByteArray());
        assertTrue(loginReplyParsed.getPcOnline());
        assertEquals("192.168.1.5", loginReplyParsed.getLocalIp());
        assertEquals(9000, loginReplyParsed.getLocalPort());
        assertTrue(loginReplyParsed.getServerAllowed());

        CZHeartBeat beat = CZHeartBeatProto.newHeartBeat();
        beat.setUserId(ID_PHONE);
        beat.setRequestId(ID_PC);
        beat.setPhoneOnclientSecs(13);
        beat.setFileTotal(5);
        beat.setFileOk(6);
        beat.setPhoneInfo("info");
        beat.setQimei("qimei");
        beat.setAutoBackup(true);
        beat.setToken(bytes(3));
        CZHeartBeat beatParsed = CZHeartBeat.parseFrom(beat.build().toByteArray());
        assertEquals(ID_PHONE, beatParsed.getUserId());
        assertEquals(ID_PC, beatParsed.getRequestId());
        assertEquals(13, beatParsed.getPhoneOnclientSecs());
        assertEquals(5, beatParsed.getFileTotal());
        assertEquals(6, beatParsed.getFileOk());
        assertEquals("info", beatParsed.getPhoneInfo());
        assertEquals("qimei", beatParsed.getQimei());
        assertTrue(beatParsed.getAutoBackup());
        assertEquals(bytes(3), beatParsed.getToken());
        CZHeartBeatAck beatReply = CZHeartBeatProto.newHeartBeatAck();
        beatReply.setPcOnline(true);
        beatReply.setLocalIp("10.0.0.2");
        beatReply.setLocalPort(9001);
        beatReply.setServerAllowed(false);
        CZHeartBeatAck beatReplyParsed = CZHeartBeatAck.parseFrom(beatReply.build().toByteArray());
        assertTrue(beatReplyParsed.getPcOnline());
        assertEquals("10.0.0.2", beatReplyParsed.getLocalIp());
        assertEquals(9001, beatReplyParsed.getLocalPort());
        assertFalse(beatReplyParsed.getServerAllowed());

        SvrPcStart start = SvrPcStart.newBuilder();
        start.setClientId(ID_PC);
        start.setLocalIp("10.0.0.3");
        start.setLocalPort(9002);
        SvrPcStart startParsed = SvrPcStart.parseFrom(start.build().toByteArray());
        assertEquals(ID_PC, startParsed.getClientId());
        assertEquals("10.0.0.3", startParsed.getLocalIp());
        assertEquals(9002, startParsed.getLocalPort());
        SvrPcEnd end = SvrPcEnd.newBuilder();
        end.setClientId(ID_PC);
        assertEquals(ID_PC, SvrPcEnd.parseFrom(end.build().toByteArray()).getClientId());
    }

    @Test
    public void pcMessagesParseBack() throws InvalidProtocolBufferException {
        BindRequestBuilder bind = BindRequest.create();
        bind.setId(CHECK_CODE);
        bind.setPhoneSoftVersion(35);
        bind.setPhoneSysVersion(34);
        bind.setPhoneInfo("info");
        bind.setQimei("qimei");
        bind.setPhoneName("phone name");
        BindRequest bindParsed = BindRequest.parse(bind.build().toBytes());
        assertEquals(CHECK_CODE, bindParsed.getId());
        assertEquals(35, bindParsed.getPhoneSoftVersion());
        assertEquals(34, bindParsed.getPhoneSysVersion());
        assertEquals("info", bindParsed.getPhoneInfo());
        assertEquals("qimei", bindParsed.getQimei());
        assertEquals("phone name", bindParsed.getPhoneName());
        BindAck bindReply = BindAck.create();
        bindReply.setId(CHECK_CODE);
        bindReply.setNewKey("fedcba9876543210");
        bindReply.setPcName("MY-PC");
        BindAck bindReplyParsed = BindAck.parse(bindReply.build().toBytes());
        assertEquals(CHECK_CODE, bindReplyParsed.getId());
        assertEquals("fedcba9876543210", bindReplyParsed.getNewKey());
        assertEquals("MY-PC", bindReplyParsed.getPcName());

        AwaitRequestBuilder await = AwaitRequest.create();
        await.setId(CHECK_CODE);
        await.setWaitTime(30);
        AwaitRequest awaitParsed = AwaitRequest.parse(await.build().toBytes());
        assertEquals(CHECK_CODE, awaitParsed.getId());
        assertEquals(30, awaitParsed.getWaitTime());
        AwaitAck awaitReply = AwaitAck.create();
        awaitReply.setId(CHECK_CODE);
        awaitReply.setWaitTime(25);
        AwaitAck awaitReplyParsed = AwaitAck.parse(awaitReply.build().toBytes());
        assertEquals(CHECK_CODE, awaitReplyParsed.getId());
        assertEquals(25, awaitReplyParsed.getWaitTime());

        FinishRequestBuilder finish = FinishRequest.create();
        finish.setId(CHECK_CODE);
        finish.setSuccess(true);
        FinishRequest finishParsed = FinishRequest.parse(finish.build().toBytes());
        assertEquals(CHECK_CODE, finishParsed.getId());
        assertTrue(finishParsed.getSuccess());
        FinishAck finishReply = FinishAck.create();
        finishReply.setId(CHECK_CODE);
        assertEquals(CHECK_CODE, FinishAck.parse(finishReply.build().toBytes()).getId());

        HeartbeatRequestBuilder beat = HeartbeatRequest.newBuilder();
        beat.setValue(CHECK_CODE);
        assertEquals(CHECK_CODE, HeartbeatRequest.parseFrom(beat.build().toByteArray()).getValue());
        HeartbeatResponse.parseFrom(HeartbeatResponse.newBuilder().build().toByteArray());

        ReportRequestBuilder report = ReportRequest.newBuilder();
        report.setTag(CHECK_CODE);
        report.setTotal(10);
        report.setDone(11);
        report.setFailed(12);
        report.setPhotoTotal(13);
        report.setPhotoOk(14);
        report.setVideoTotal(15);
        report.setVideoOk(16);
        ReportRequest reportParsed = ReportRequest.parseFrom(report.build().toByteArray());
        assertEquals(Arrays.asList(CHECK_CODE, 10, 11, 12, 13, 14, 15, 16), Arrays.asList(reportParsed.getTag(),
                reportParsed.getTotal(), reportParsed.getDone(), reportParsed.getFailed(), reportParsed.getPhotoTotal(),
                reportParsed.getPhotoOk(), reportParsed.getVideoTotal(), reportParsed.getVideoOk()));

        StartRequestBuilder startFile = StartRequest.newBuilder();
        startFile.setTag(CHECK_CODE);
        startFile.setFilePath("/sdcard/DCIM/a.jpg");
        startFile.setModifyTime(1700000000000L);
        startFile.setFileSize(5000000000L);
        startFile.setCrc64(-123456789L);
        startFile.setFileName("a.jpg");
        startFile.setAlbumName("Camera");
        startFile.setExtraInfo("");
        StartRequest startParsed = StartRequest.parseFrom(startFile.build().toByteArray());
        assertEquals(CHECK_CODE, startParsed.getTag());
        assertEquals("/sdcard/DCIM/a.jpg", startParsed.getFilePath());
        assertEquals(1700000000000L, startParsed.getModifyTime());
        assertEquals(5000000000L, startParsed.getFileSize());
        assertEquals(-123456789L, startParsed.getCrc64());
        assertEquals("a.jpg", startParsed.getFileName());
        assertEquals("Camera", startParsed.getAlbumName());
        assertEquals("", startParsed.getExtraInfo());
        StartResponse startReply = StartResponse.newBuilder();
        startReply.setTag(CHECK_CODE);
        startReply.setUploadRequired(true);
        startReply.setStartPosition(20480);
        startReply.setFileId(7);
        StartResponse startReplyParsed = StartResponse.parseFrom(startReply.build().toByteArray());
        assertEquals(CHECK_CODE, startReplyParsed.getTag());
        assertTrue(startReplyParsed.isUploadRequired());
        assertEquals(20480, startReplyParsed.getStartPosition());
        assertEquals(7, startReplyParsed.getFileId());

        ChunkRequestBuilder chunk = ChunkRequest.newBuilder();
        chunk.setTag(CHECK_CODE);
        chunk.setFileSize(5000000000L);
        chunk.setPosition(4999999990L);
        chunk.setLength(3);
        chunk.setFileId(7);
        chunk.setData(bytes(0, 0x80, 0xff));
        ChunkRequest chunkParsed = ChunkRequest.parseFrom(chunk.build().toByteArray());
        assertEquals(CHECK_CODE, chunkParsed.getTag());
        assertEquals(5000000000L, chunkParsed.getFileSize());
        assertEquals(4999999990L, chunkParsed.getPosition());
        assertEquals(3, chunkParsed.getLength());
        assertEquals(7, chunkParsed.getFileId());
        assertEquals(bytes(0, 0x80, 0xff), chunkParsed.getData());
        ChunkResponse chunkReply = ChunkResponse.newBuilder();
        chunkReply.setTag(CHECK_CODE);
        chunkReply.setStartPosition(4999999990L);
        chunkReply.setDataLength(3);
        ChunkResponse chunkReplyParsed = ChunkResponse.parseFrom(chunkReply.build().toByteArray());
        assertEquals(CHECK_CODE, chunkReplyParsed.getTag());
        assertEquals(4999999990L, chunkReplyParsed.getStartPosition());
        assertEquals(3, chunkReplyParsed.getDataLength());

        TaskDoneRequestBuilder done = TaskDoneRequest.create();
        done.setId(CHECK_CODE);
        done.setFileTotal(20);
        done.setFileOk(21);
        done.setFileFailed(22);
        done.setPhotoTotal(23);
        done.setPhotoOk(24);
        done.setVideoTotal(25);
        done.setVideoOk(26);
        done.setWaitForBackupFileCount(27);
        done.setReserved(0);
        TaskDoneRequest doneParsed = TaskDoneRequest.parse(done.build().toBytes());
        assertEquals(Arrays.asList(CHECK_CODE, 20, 21, 22, 23, 24, 25, 26, 27, 0), Arrays.asList(doneParsed.getId(),
                doneParsed.getFileTotal(), doneParsed.getFileOk(), doneParsed.getFileFailed(),
                doneParsed.getPhotoTotal(), doneParsed.getPhotoOk(), doneParsed.getVideoTotal(),
                doneParsed.getVideoOk(), doneParsed.getWaitForBackupFileCount(), doneParsed.getReserved()));
    }

    @Test
    public void qrPayloadParsesBack() throws InvalidProtocolBufferException {
        BindInfoBuilder qr = BindInfo.newBuilder();
        qr.setTmpKey("0011223344556677");
        qr.setIdPc(ID_PC);
        BindInfo parsed = BindInfo.parseFrom(qr.build().toByteArray());
        assertEquals(ID_PC, parsed.getIdPc());
        assertEquals("0011223344556677", parsed.getTmpKey());
    }

    @Test
    public void truncatedOrMalformedBodyThrows() {
        StartRequestBuilder startFile = StartRequest.newBuilder();
        startFile.setTag(CHECK_CODE);
        startFile.setFileName("a.jpg");
        byte[] whole = startFile.build().toByteArray();
        byte[][] bad = {
            Arrays.copyOf(whole, whole.length - 1),          // string cut short
            Arrays.copyOf(whole, 3),                          // varint cut short
            {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff,
             (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 1}, // varint too long
            {0, 1},                                           // field number 0
            {0x0c},                                           // end-group without a group
        };
        for (byte[] body : bad) {
            try {
                StartRequest.parseFrom(body);
                fail("parseFrom accepted " + Arrays.toString(body));
            } catch (InvalidProtocolBufferException expected) {
            }
            try {
                BindAck.parse(body);
                fail("parse accepted " + Arrays.toString(body));
            } catch (InvalidProtocolBufferException expected) {
            }
        }
    }
}
