package printer.standin;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evrivia.sdk_new.device.PrinterEnum;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for a real Bluetooth thermal printer (a new-protocol roll printer, Bluetooth name
 * "T210_5A3C"), which no machine here has. It is not the printer's firmware: it reads the bytes the
 * SDK writes on the RFCOMM link (the two streams of a Robolectric-shadowed BluetoothSocket) and
 * answers the way the SDK expects, keeping what it printed and its settings so a run can show
 * them.
 *
 * <p>It understands: framed commands (FC FF, length, command, data, xor) for SN 02, model 03,
 * version 07, all info 0E, reset 0F, auto-off 20, density 21, paper type 23, paper count 24,
 * status 40, self test 41, battery 43, Wi-Fi 60/61, AI mode 62, volume 63, language 64, firmware
 * FF 01-03 (plain) and FF 30-32 (signed); the print header (an empty command carrying paper type
 * and page count, answered AA); raw writes: 10 FF F1 m enable, 10 FF C0 s speed, 10 FF 12/15,
 * 1F 11 / 1F 80 / 1F 70 paper moves and modes, GS v 0 raster pages, 1B 4A n feed (a roll job's
 * end, answered AA), and a clock write (seven bytes: year, month, day, h, m, s, answered OK).
 * Each raster page takes about a millisecond a row to print; then it reports the page done
 * (45 05) and, while pages remain and the next has not begun to come, asks for it (45 07).
 *
 * <p>Named for a roll-protocol Lujiang model (LPC50_, APA49_: the SDK's normal devices), it also
 * answers the empty command, which the SDK sends for each query whose bytes the tree lacks, with
 * one raw status byte: 0, ready. It cannot tell those queries apart, so a reset sent that way
 * (the A49's) is taken and does nothing.
 */
public final class StandInPrinter {

    /** One printed page: the raster rows as the SDK sent them (1 bit a dot, 1 = black). */
    public static final class Page {
        public final int widthBytes;
        public final int height;
        public final byte[] rows;
        public final int feedAfter;

        Page(int widthBytes, int height, byte[] rows, int feedAfter) {
            this.widthBytes = widthBytes;
            this.height = height;
            this.rows = rows;
            this.feedAfter = feedAfter;
        }

        public Bitmap toBitmap() {
            Bitmap bitmap = Bitmap.createBitmap(widthBytes * 8, Math.max(1, height), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < widthBytes * 8; x++) {
                    boolean black = (rows[y * widthBytes + (x >> 3)] & (0x80 >> (x & 7))) != 0;
                    bitmap.setPixel(x, y, black ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        }

        public int blackDots() {
            int n = 0;
            for (byte b : rows) {
                n += Integer.bitCount(b & 0xFF);
            }
            return n;
        }
    }

    public final String name;
    public final String address;
    /** A roll-protocol (normal) model by its name, as the SDK's PrinterEnum picks it. */
    public final boolean normalProtocol;

    // identity and settings (public: a run or a test reads and presets them)
    public volatile String sn = "T210A2600017";
    public volatile String model = "T210";
    public volatile String version = "1.9.2";
    public volatile int battery = 86;
    public volatile int density = 1;
    public volatile int speed = 3;
    public volatile int shutTime = 30;
    public volatile int paperType;
    public volatile int paperCount;
    public volatile int enableMode = -1;
    public volatile int volume = 4;
    public volatile int maxVolume = 8;
    public volatile String aiMode = "cartoon";
    public volatile String language = "";
    public volatile String wifiSsid;
    public volatile String wifiPassword;
    public volatile int wifiState = 100;
    public volatile long clockMillis;
    public volatile boolean factoryReset;

    /** When false the printer takes every byte and answers nothing (a hung printer). */
    public volatile boolean answering = true;
    /** When set (the default), taking Wi-Fi credentials restarts the printer: the link drops. */
    public volatile boolean restartOnWifi = true;
    /** When set, the link drops as soon as a raster page starts arriving. */
    public volatile boolean dropOnRaster;
    /** Runs out of paper once this many pages of a job are printed (-1: never). */
    public volatile int paperOutAfter = -1;

    public final List<Page> pages = Collections.synchronizedList(new ArrayList<>());
    public final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    public volatile boolean firmwareDone;
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private int jobPages;
    private long askAt;
    private int jobDone;
    private int lastFeed;
    private OutputStream toApp;
    private InputStream fromApp;
    private Thread thread;

    public StandInPrinter(String name, String address) {
        this.name = name;
        this.address = address;
        PrinterEnum model = PrinterEnum.getByStartWithName(name);
        normalProtocol = model != null && !BaseLujiangNewDevice.class.isAssignableFrom(model.getPrinterClass());
    }

    /** fromApp: what the SDK writes (the socket's output sink); toApp: what it reads. */
    public synchronized void attach(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
        thread = new Thread(this::loop, "stand-in-printer");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Answers a classic discovery: the found-device broadcast the app's scan receiver takes. The
     * caller has given device this printer's name and type (Robolectric's device shadow).
     */
    public void announce(Context context, BluetoothDevice device, short rssi) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, rssi));
    }

    /** Switches the printer off: the link drops. */
    public synchronized void powerOff() {
        try {
            if (toApp != null) toApp.close();
        } catch (IOException ignored) {
        }
    }

    private void loop() {
        DataInputStream in = new DataInputStream(fromApp);
        try {
            while (true) {
                awaitNextPage(in);
                int b = in.readUnsignedByte();
                if (b == 0xFC) {
                    frame(in);
                } else if (b == 0x10) {
                    raw10(in);
                } else if (b == 0x1B) {
                    if (in.readUnsignedByte() == 0x4A) {
                        lastFeed = in.readUnsignedByte();
                        received.add("feed " + lastFeed);
                        reply(new byte[]{(byte) 0xAA});
                    }
                } else if (b == 0x1F) {
                    raw1F(in);
                } else if (b == 0x1D) {
                    if (in.readUnsignedByte() == 0x76 && in.readUnsignedByte() == 0x30) {
                        raster(in);
                    }
                } else if (b >= 0x07 && b <= 0x08) {
                    clock(b, in);
                }
            }
        } catch (IOException end) {
            // the link is gone
        }
    }

    private void frame(DataInputStream in) throws IOException {
        if (in.readUnsignedByte() != 0xFF) {
            return;
        }
        int len = in.readUnsignedShort();
        byte[] rest = new byte[len + 2];
        in.readFully(rest);
        int cmd = rest[0] & 0xFF;
        byte[] data = Arrays.copyOfRange(rest, 1, rest.length - 1);
        received.add(String.format("cmd %02X %d bytes", cmd, data.length));
        byte aa = (byte) 0xAA;
        // The print header goes out with an empty command: its first data byte (the paper type,
        // 0-16) lands where the command byte sits, followed by the page count (2 bytes).
        if (cmd <= 0x10 && data.length == 2) {
            printHeader(new byte[]{(byte) cmd, data[0], data[1]});
            return;
        }
        if (cmd == 0 && data.length == 0 && normalProtocol) {
            reply(new byte[]{0});
            return;
        }
        switch (cmd) {
            case 0x02: answer(cmd, bytes(sn)); break;
            case 0x03: answer(cmd, bytes(model)); break;
            case 0x07: answer(cmd, bytes(version)); break;
            case 0x0E: answer(cmd, infoJson()); break;
            case 0x0F: reset(); break;
            case 0x20:
                if (data.length > 0) { shutTime = data[0] & 0xFF; answer(cmd, new byte[]{aa}); }
                else answer(cmd, new byte[]{(byte) shutTime});
                break;
            case 0x21:
                if (data.length == 2) { density = data[0] & 0xFF; answer(cmd, new byte[]{aa}); }
                else answer(cmd, new byte[]{(byte) density});
                break;
            case 0x23:
                if (data.length == 2) { paperType = data[0] & 0xFF; answer(cmd, new byte[]{aa}); }
                else answer(cmd, new byte[]{(byte) paperType});
                break;
            case 0x24: paperCount = data.length > 0 ? data[0] & 0xFF : 0; answer(cmd, new byte[]{aa}); break;
            case 0x40: answer(cmd, bytes("{}")); break;
            case 0x41: answer(cmd, new byte[]{aa}); break;
            case 0x43: answer(cmd, new byte[]{(byte) battery}); break;
            case 0x60:
                wifi(data);
                answer(cmd, new byte[]{aa});
                if (restartOnWifi) {
                    // it restarts to join the network: the Bluetooth link drops
                    powerOff();
                }
                break;
            case 0x61: answer(cmd, new byte[]{(byte) wifiState}); break;
            case 0x62:
                if (data.length > 0) { aiMode = new String(data, StandardCharsets.UTF_8); answer(cmd, new byte[]{aa}); }
                else answer(cmd, bytes(aiMode));
                break;
            case 0x63:
                if (data.length > 0) { volume = data[0] & 0xFF; answer(cmd, new byte[]{aa}); }
                else answer(cmd, new byte[]{(byte) volume, (byte) maxVolume});
                break;
            case 0x64: language = new String(data, StandardCharsets.UTF_8); answer(cmd, new byte[]{aa}); break;
            case 0xFF: firmware(data); break;
            default:
                break;
        }
    }

    private void printHeader(byte[] data) throws IOException {
        paperType = data[0] & 0xFF;
        jobPages = (data[1] & 0xFF) | ((data[2] & 0xFF) << 8);
        jobDone = 0;
        received.add("print " + jobPages + " pages, paper " + paperType);
        answer(data[0] & 0xFF, new byte[]{(byte) 0xAA});
    }

    private void raster(DataInputStream in) throws IOException {
        in.readUnsignedByte(); // mode
        int widthBytes = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
        int height = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
        if (dropOnRaster) {
            powerOff();
            return;
        }
        askAt = 0;
        byte[] rows = new byte[widthBytes * height];
        in.readFully(rows);
        pages.add(new Page(widthBytes, height, rows, lastFeed));
        received.add("raster " + widthBytes * 8 + "x" + height);
        if (jobPages > 0) {
            // the head burns about a row a millisecond: the page is done a second or so later
            pause(Math.min(height, 1000));
            jobDone++;
            report(0x05, new byte[]{(byte) jobDone, (byte) (jobDone >> 8), 0});
            if (jobDone == paperOutAfter) {
                // out of paper: the error report (45 FE, bit 3) ends the job
                report(0xFE, new byte[]{0x08});
                jobPages = 0;
            } else if (jobDone < jobPages) {
                askAt = System.currentTimeMillis() + 2000;
            } else {
                jobPages = 0;
            }
        }
    }

    /**
     * With pages still due, the printer waits a moment for the next; if none has begun to come by
     * then, it asks for it (45 07). A host that sends each page itself has sent it by then.
     */
    private void awaitNextPage(InputStream in) throws IOException {
        while (askAt > 0 && in.available() == 0) {
            if (System.currentTimeMillis() >= askAt) {
                askAt = 0;
                report(0x07, new byte[]{0});
                return;
            }
            pause(10);
        }
    }

    private static void pause(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void raw10(DataInputStream in) throws IOException {
        if (in.readUnsignedByte() != 0xFF) {
            return;
        }
        int op = in.readUnsignedByte();
        switch (op) {
            case 0xF1: enableMode = in.readUnsignedByte(); break;
            case 0xC0: speed = in.readUnsignedByte(); reply(bytes("OK")); break;
            case 0x12: shutTime = (in.readUnsignedByte() << 8) | in.readUnsignedByte(); reply(bytes("OK")); break;
            case 0x15: in.readUnsignedByte(); in.readUnsignedByte(); break;
            default: break;
        }
    }

    private void raw1F(DataInputStream in) throws IOException {
        int op = in.readUnsignedByte();
        if (op == 0x11) {
            if (in.readUnsignedByte() == 0x11) in.readUnsignedByte();
        } else if (op == 0x80) {
            paperType = in.readUnsignedByte();
            in.readUnsignedByte();
        } else if (op == 0x70) {
            in.readUnsignedByte();
            in.readUnsignedByte();
            reply(bytes("OK"));
        }
    }

    /** Year (2 bytes), month, day, hour, minute, second: the printer's clock. */
    private void clock(int yearHigh, DataInputStream in) throws IOException {
        byte[] rest = new byte[6];
        in.readFully(rest);
        Calendar c = Calendar.getInstance();
        c.set((yearHigh << 8) | (rest[0] & 0xFF), (rest[1] & 0xFF) - 1, rest[2], rest[3], rest[4], rest[5]);
        clockMillis = c.getTimeInMillis();
        received.add("clock");
        reply(bytes("OK"));
    }

    private void wifi(byte[] data) {
        int nul = 0;
        while (nul < data.length && data[nul] != 0) nul++;
        wifiSsid = new String(data, 0, nul, StandardCharsets.UTF_8);
        wifiPassword = nul < data.length ? new String(data, nul + 1, data.length - nul - 1, StandardCharsets.UTF_8) : "";
        wifiState = 101;
    }

    private void firmware(byte[] data) throws IOException {
        if (data.length == 0) {
            return;
        }
        int sub = data[0] & 0xFF;
        byte[] body = Arrays.copyOfRange(data, 1, data.length);
        switch (sub) {
            case 0x01:
            case 0x30:
                firmware.reset();
                firmwareDone = false;
                if (sub == 0x30) {
                    // the signed image's header is the first part of the file
                    firmware.write(body, 0, body.length);
                }
                // 128-byte packets, no packet checksum on the plain path
                answer2(sub, new byte[]{(byte) 0x80, 0x00, 0x00});
                break;
            case 0x02:
                firmware.write(body, 2, body.length - 2);
                answer2(sub, new byte[]{body[0], body[1]});
                break;
            case 0x31:
                // index, data, CRC-16
                firmware.write(body, 2, body.length - 4);
                answer2(sub, new byte[]{body[0], body[1]});
                break;
            case 0x03:
            case 0x32:
                firmwareDone = true;
                answer2(sub, new byte[]{(byte) 0xAA});
                break;
            default:
                break;
        }
    }

    private void reset() {
        density = 1;
        speed = 3;
        shutTime = 30;
        volume = 4;
        aiMode = "cartoon";
        factoryReset = true;
    }

    private byte[] infoJson() {
        return concat(new byte[]{0, 0}, bytes("{\"DID\":\"" + sn + "\",\"ACT\":1,\"VBAT\":" + battery + "}"));
    }

    private void report(int sub, byte[] data) throws IOException {
        answer(0x45, concat(new byte[]{(byte) sub}, data));
    }

    private void answer(int cmd, byte[] data) throws IOException {
        reply(frameOf(new byte[]{(byte) cmd}, data));
    }

    private void answer2(int sub, byte[] data) throws IOException {
        reply(frameOf(new byte[]{(byte) 0xFF, (byte) sub}, data));
    }

    private static byte[] frameOf(byte[] cmd, byte[] data) {
        byte[] body = concat(cmd, data);
        int len = body.length - 1;
        byte[] head = concat(new byte[]{(byte) 0xFC, (byte) 0xFF, (byte) (len >> 8), (byte) len}, body);
        byte x = 0;
        for (byte b : head) x ^= b;
        return concat(head, new byte[]{x});
    }

    private synchronized void reply(byte[] bytes) throws IOException {
        if (!answering || toApp == null) {
            return;
        }
        toApp.write(bytes);
        toApp.flush();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
