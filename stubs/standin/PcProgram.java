// Stand-in for the PC program that receives the backups. It has a PC id and a temporary key,
// shown as its QR code text (the hex BindInfo); it listens on this machine for the phone's direct
// link and answers what the cloud relay forwards: bind (6003, 6004, 6005), the file start (6007)
// and its chunks (6008), written into its backup folder at their positions, the heartbeat (6011);
// it takes the reports (6006, 6012). It can unbind a phone: its replies then carry error 10001 and
// the cloud server keeps an unbind record.
package standin;

import com.tencent.photocraft.services.codec.AwaitAck;
import com.tencent.photocraft.services.codec.AwaitRequest;
import com.tencent.photocraft.services.codec.BindAck;
import com.tencent.photocraft.services.codec.BindInfoBuilder;
import com.tencent.photocraft.services.codec.BindInfo;
import com.tencent.photocraft.services.codec.BindRequest;
import com.tencent.photocraft.services.codec.ChunkRequest;
import com.tencent.photocraft.services.codec.ChunkResponse;
import com.tencent.photocraft.services.codec.FinishAck;
import com.tencent.photocraft.services.codec.FinishRequest;
import com.tencent.photocraft.services.codec.HeartbeatResponse;
import com.tencent.photocraft.services.codec.ReportRequest;
import com.tencent.photocraft.services.codec.StartRequest;
import com.tencent.photocraft.services.codec.StartResponse;
import com.tencent.photocraft.services.codec.TaskDoneRequest;
import com.tencent.photocraft.services.media.PacketCipher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PcProgram {
    static final int CHECK_CODE = 239400021;
    static final SecureRandom random = new SecureRandom();

    public final long id = 1000000 + random.nextInt(1000000);
    public final String tmpKey = key16();
    public final String name = "PC-" + id;
    public final File backupDir;
    /** The new key handed to each bound phone, by phone id. */
    public final Map<Long, String> keys = new ConcurrentHashMap<Long, String>();
    /** Phones whose pairing was finished (6005 with success). */
    public final Set<Long> bound = ConcurrentHashMap.newKeySet();
    public final Set<Long> unbound = ConcurrentHashMap.newKeySet();
    /** The reports taken: "6006 ..." and "6012 ...". */
    public final List<String> reports = new CopyOnWriteArrayList<String>();
    /** Whether the phone may reach the direct port; off, everything goes through the relay. */
    public volatile boolean lan = true;
    public volatile boolean online = true;
    CloudServer cloud;
    private final Map<Integer, File> uploads = new ConcurrentHashMap<Integer, File>();
    private final ServerSocket direct;

    public PcProgram() throws IOException {
        backupDir = Files.createTempDirectory("pc-backup").toFile();
        direct = new ServerSocket(0, 50, InetAddress.getByName("sync.backup-service.example"));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = direct.accept();
                    new Thread(() -> serve(socket)).start();
                }
            } catch (IOException closed) {
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    static String key16() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(letters.charAt(random.nextInt(letters.length())));
        }
        return key.toString();
    }

    /** The text of the QR code this PC shows. */
    public String qrText() {
        BindInfoBuilder info = BindInfo.newBuilder();
        info.setIdPc(id);
        info.setTmpKey(tmpKey);
        return PacketCipher.toHex(info.build().toByteArray());
    }

    /** The address of the direct port. */
    public String address() {
        return direct.getInetAddress().getHostAddress();
    }

    /** The direct port the relay tells the phone, 0 when the phone can't reach it. */
    public int directPort() {
        return lan ? direct.getLocalPort() : 0;
    }

    /** Goes on or off line; the cloud relay tells the phones. */
    public void setOnline(boolean on) {
        online = on;
        cloud.pcChanged(this);
    }

    /** Unbinds a phone on the PC side. */
    public void unbind(long phoneId) {
        unbound.add(phoneId);
        bound.remove(phoneId);
        cloud.recordUnbind(phoneId, id, keys.getOrDefault(phoneId, ""));
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] reply = handle(Frames.read(in, Frames.PC_HEAD, 24));
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException closed) {
        }
    }

    /** Answers one PC frame (from the direct link or the relay); null when no answer is due. */
    synchronized byte[] handle(byte[] frame) {
        if (!online) {
            return null;
        }
        ByteBuffer head = ByteBuffer.wrap(frame);
        long phone = head.getLong(10);
        short cmd = head.getShort(18);
        int session = head.getInt(20);
        short mode = head.getShort(34);
        if (unbound.contains(phone)) {
            return Frames.pc(phone, id, cmd, session, (short) 10001, (short) 2, new byte[0]);
        }
        try {
            byte[] body = cipher(phone).decrypt(mode, Frames.body(frame, Frames.PC_HEAD));
            switch (cmd) {
                case 6003: {
                    BindRequest request = BindRequest.parse(body);
                    if (request.getId() != CHECK_CODE) {
                        return null;
                    }
                    keys.put(phone, key16());
                    BindAck ack = BindAck.create();
                    ack.setId(CHECK_CODE);
                    ack.setNewKey(keys.get(phone));
                    ack.setPcName(name);
                    return reply(phone, cmd, session, (short) 3, ack.toBytes());
                }
                case 6004: {
                    AwaitAck ack = AwaitAck.create();
                    ack.setId(CHECK_CODE);
                    ack.setWaitTime(AwaitRequest.parse(body).getWaitTime());
                    return reply(phone, cmd, session, (short) 2, ack.toBytes());
                }
                case 6005: {
                    if (FinishRequest.parse(body).getSuccess()) {
                        bound.add(phone);
                    } else {
                        bound.remove(phone);
                    }
                    FinishAck ack = FinishAck.create();
                    ack.setId(CHECK_CODE);
                    return reply(phone, cmd, session, (short) 2, ack.toBytes());
                }
                case 6006: {
                    ReportRequest report = ReportRequest.parseFrom(body);
                    reports.add("6006 total=" + report.getTotal() + " photos=" + report.getPhotoTotal() + " videos=" + report.getVideoTotal());
                    return null;
                }
                case 6007:
                    return start(phone, session, StartRequest.parseFrom(body));
                case 6008:
                    return chunk(phone, session, ChunkRequest.parseFrom(body));
                case 6011:
                    return reply(phone, cmd, session, (short) 2, HeartbeatResponse.newBuilder().toByteArray());
                case 6012: {
                    TaskDoneRequest done = TaskDoneRequest.parse(body);
                    reports.add("6012 total=" + done.getFileTotal() + " ok=" + done.getFileOk() + " left=" + done.getWaitForBackupFileCount());
                    return null;
                }
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private byte[] start(long phone, int session, StartRequest request) {
        File album = new File(backupDir, request.getAlbumName());
        album.mkdirs();
        File target = new File(album, request.getFileName());
        long size = request.getFileSize();
        uploads.put(session, target);
        StartResponse response = StartResponse.newBuilder();
        response.setTag(CHECK_CODE);
        response.setUploadRequired(target.length() != size);
        response.setStartPosition(target.length() < size ? target.length() : 0);
        response.setFileId(session);
        return reply(phone, (short) 6007, session, (short) 2, response.toByteArray());
    }

    private byte[] chunk(long phone, int session, ChunkRequest request) throws IOException {
        File target = uploads.get(session);
        if (target == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(target, "rw")) {
            file.seek(request.getPosition());
            file.write(request.getData().toByteArray(), 0, request.getLength());
        }
        ChunkResponse response = ChunkResponse.newBuilder();
        response.setTag(CHECK_CODE);
        response.setStartPosition(request.getPosition());
        response.setDataLength(request.getLength());
        return reply(phone, (short) 6008, session, (short) 2, response.toByteArray());
    }

    private byte[] reply(long phone, short cmd, int session, short mode, byte[] body) {
        try {
            return Frames.pc(phone, id, cmd, session, (short) 0, mode, cipher(phone).encrypt(mode, body));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private PacketCipher cipher(long phone) {
        PacketCipher cipher = new PacketCipher();
        cipher.setKey(keys.getOrDefault(phone, ""));
        cipher.setSecondaryKey(tmpKey);
        return cipher;
    }

    public void stop() {
        try {
            direct.close();
        } catch (IOException ignored) {
        }
    }
}
