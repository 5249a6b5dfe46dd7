// Stand-in for the vendor's cloud server (sync.backup-service.example, port 443; stubs/hosts points
// the name here) and its relay. One-shot requests, each connection closed after its reply: server
// time (5001), a new phone id and key (2006), the relay's address (2005), the phone's unbind report
// (2007), the unbinds recorded for a phone, encrypted with its key (2008), and their clearing
// (2009). The relay, a long-lived connection: login (2001) and heartbeat (2003) say whether the PC
// is online and where it listens; 3001 is handed to the PC program and its answer comes back as
// 3002; 4003/4001 tell the phones when the PC comes and goes.
package standin;

import com.tencent.photocraft.services.codec.ClearUnbindResponse;
import com.tencent.photocraft.services.codec.CreateUinResponse;
import com.tencent.photocraft.services.codec.CZHeartBeat;
import com.tencent.photocraft.services.codec.CZHeartBeatProto;
import com.tencent.photocraft.services.codec.CZLoginAck;
import com.tencent.photocraft.services.codec.CZLoginProto;
import com.tencent.photocraft.services.codec.CZLoginReq;
import com.tencent.photocraft.services.codec.SYCClientProto;
import com.tencent.photocraft.services.codec.SYCClientRep;
import com.tencent.photocraft.services.codec.SYCUnbindProto;
import com.tencent.photocraft.services.codec.SYCUnbindRep;
import com.tencent.photocraft.services.codec.SYCUnbindReq;
import com.tencent.photocraft.services.codec.ServerTimeResponse;
import com.tencent.photocraft.services.codec.SvrPcEnd;
import com.tencent.photocraft.services.codec.SvrPcStart;
import com.tencent.photocraft.services.codec.UnbindInfoRequest;
import com.tencent.photocraft.services.codec.UnbindInfoResponse;
import com.tencent.photocraft.services.media.PacketCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class CloudServer {
    public final PcProgram pc;
    /** Whether transfers may go through the relay. */
    public volatile boolean relayAllowed = true;
    /** Whether phones may upload their error logs. */
    public volatile boolean errorLogAllowed = true;
    /** Each phone's key, by phone id. */
    public final Map<Long, String> phoneKeys = new ConcurrentHashMap<Long, String>();
    /** The unbind records kept for each phone: PC id, phone id, the pairing's key. */
    public final Map<Long, List<byte[]>> unbinds = new ConcurrentHashMap<Long, List<byte[]>>();
    private final AtomicLong nextPhoneId = new AtomicLong(20000 + PcProgram.random.nextInt(10000));
    private final List<OutputStream> phones = new CopyOnWriteArrayList<OutputStream>();
    private final ServerSocket server;
    private final ServerSocket relay;

    /** Listens where the server's name points (stubs/hosts), the relay beside it. */
    public CloudServer(int port, PcProgram pc) throws IOException {
        this.pc = pc;
        pc.cloud = this;
        InetAddress local = InetAddress.getByName("sync.backup-service.example");
        server = new ServerSocket(port, 50, local);
        relay = new ServerSocket(0, 50, local);
        accept(server, false);
        accept(relay, true);
    }

    private void accept(ServerSocket listener, boolean relayed) {
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = listener.accept();
                    new Thread(() -> serve(socket, relayed)).start();
                }
            } catch (IOException closed) {
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket socket, boolean relayed) {
        OutputStream phone = null;
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            if (relayed) {
                phones.add(phone = out);
            }
            do {
                byte[] frame = Frames.read(in, Frames.SERVER_HEAD, 4);
                short cmd = Frames.command(frame);
                byte[] reply = relayed ? relay(cmd, Frames.body(frame, Frames.SERVER_HEAD))
                        : answer(cmd, Frames.body(frame, Frames.SERVER_HEAD));
                if (reply != null) {
                    synchronized (out) {
                        out.write(Frames.server(relayed && cmd == 3001 ? 3002 : cmd, reply));
                        out.flush();
                    }
                }
            } while (relayed);
        } catch (Exception closed) {
        } finally {
            phones.remove(phone);
        }
    }

    private byte[] answer(short cmd, byte[] body) throws Exception {
        switch (cmd) {
            case 5001: {
                ServerTimeResponse time = ServerTimeResponse.newBuilder();
                time.setServerTime(System.currentTimeMillis() / 1000);
                return time.toByteArray();
            }
            case 2006: {
                long phone = nextPhoneId.getAndIncrement();
                phoneKeys.put(phone, PcProgram.key16());
                CreateUinResponse created = CreateUinResponse.newBuilder();
                created.setIdPhone(phone);
                created.setName(phoneKeys.get(phone));
                return created.toByteArray();
            }
            case 2005: {
                byte[] token = new byte[16];
                PcProgram.random.nextBytes(token);
                SYCClientRep rep = SYCClientProto.newClientRep();
                rep.setIp(relay.getInetAddress().getHostAddress());
                rep.setPort(relay.getLocalPort());
                rep.setCycle(60);
                rep.setToken(com.google.protobuf.ByteString.copyFrom(token));
                rep.setReportErrLog(errorLogAllowed);
                return rep.toByteArray();
            }
            case 2007: {
                SYCUnbindReq request = SYCUnbindReq.parseFrom(body);
                byte[] plain = cipher(request.getPhoneId()).decrypt((short) 2, request.getToken().toByteArray());
                if (plain.length >= 32) {
                    unbinds.computeIfAbsent(request.getPhoneId(), k -> new CopyOnWriteArrayList<byte[]>()).add(plain);
                }
                SYCUnbindRep rep = SYCUnbindProto.newUnbindRep();
                rep.setPhoneId(request.getPhoneId());
                return rep.toByteArray();
            }
            case 2008: {
                long phone = UnbindInfoRequest.parseFrom(body).getIdPhone();
                UnbindInfoResponse response = UnbindInfoResponse.newBuilder();
                response.setIdPhone(phone);
                for (byte[] plain : unbinds.getOrDefault(phone, new CopyOnWriteArrayList<byte[]>())) {
                    response.addEntry(com.google.protobuf.ByteString.copyFrom(cipher(phone).encrypt((short) 2, plain)));
                }
                return response.toByteArray();
            }
            case 2009: {
                long phone = UnbindInfoRequest.parseFrom(body).getIdPhone();
                unbinds.remove(phone);
                ClearUnbindResponse cleared = ClearUnbindResponse.newBuilder();
                cleared.setIdPhone(phone);
                return cleared.toByteArray();
            }
            default:
                return null;
        }
    }

    private byte[] relay(short cmd, byte[] body) throws Exception {
        switch (cmd) {
            case 2001:
                return ack(CZLoginProto.newLoginAck(), CZLoginReq.parseFrom(body).getRequestId());
            case 2003:
                return ack(CZHeartBeatProto.newHeartBeatAck(), CZHeartBeat.parseFrom(body).getRequestId());
            case 3001:
                return pc.handle(body);
            default:
                return null;
        }
    }

    /** The login and heartbeat answer: whether the PC the phone asks for is online, and where it listens. */
    private byte[] ack(CZLoginAck ack, long pcId) {
        ack.setPcOnline(pc.online && pcId == pc.id);
        ack.setLocalIp(pc.address());
        ack.setLocalPort(pc.directPort());
        ack.setServerAllowed(relayAllowed);
        return ack.toByteArray();
    }

    /** Tells every phone on the relay that the PC came (4003) or went (4001). */
    void pcChanged(PcProgram program) {
        byte[] frame;
        if (program.online) {
            SvrPcStart start = SvrPcStart.newBuilder();
            start.setClientId(program.id);
            start.setLocalIp(pc.address());
            start.setLocalPort(program.directPort());
            frame = Frames.server((short) 4003, start.toByteArray());
        } else {
            SvrPcEnd end = SvrPcEnd.newBuilder();
            end.setClientId(program.id);
            frame = Frames.server((short) 4001, end.toByteArray());
        }
        for (OutputStream out : phones) {
            try {
                synchronized (out) {
                    out.write(frame);
                    out.flush();
                }
            } catch (IOException gone) {
                phones.remove(out);
            }
        }
    }

    /** Keeps an unbind made on the PC side, for the phone to find (2008). */
    void recordUnbind(long phone, long pcId, String key) {
        byte[] plain = ByteBuffer.allocate(32).putLong(pcId).putLong(phone).put(key.getBytes(), 0, Math.min(16, key.length())).array();
        unbinds.computeIfAbsent(phone, k -> new CopyOnWriteArrayList<byte[]>()).add(plain);
    }

    private PacketCipher cipher(long phone) {
        PacketCipher cipher = new PacketCipher();
        cipher.setKey(phoneKeys.getOrDefault(phone, ""));
        return cipher;
    }

    public void stop() {
        try {
            server.close();
            relay.close();
        } catch (IOException ignored) {
        }
    }
}
