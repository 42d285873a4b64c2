package com.pelvelix.newprint.stub.server;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a text recogniser, shared by the server's OCR structure answer (AiArea) and the
 * tests' ML Kit engine: Tesseract (tess4j on the system's libtesseract, Debian's tesseract-ocr and
 * tesseract-ocr-eng) reads a picture's lines, each with the box it stands in.
 */
public final class TextReader {

    /** One line read: its text and its box in the picture's pixels. */
    public static final class Line {
        public final String text;
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        Line(String text, int left, int top, int right, int bottom) {
            this.text = text;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    private TextReader() {
    }

    /** The lines Tesseract reads on a picture of ARGB pixels, from the top down. */
    public static List<Line> lines(int[] argb, int width, int height) throws IOException {
        // one grey byte a pixel, handed over as is: Debian's leptonica goes by another name than
        // tess4j's image helpers load, and the engine takes raw pixels without it
        ByteBuffer grey = ByteBuffer.allocateDirect(width * height);
        for (int pixel : argb) {
            grey.put((byte) ((((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000));
        }
        grey.flip();
        // JNA finds libtesseract.so.N in the folder the system linker names for this machine's
        // architecture; the language data sits under Debian's versioned tesseract-ocr folder.
        if (System.getProperty("jna.library.path") == null) {
            Process ldconfig = new ProcessBuilder("/sbin/ldconfig", "-p").start();
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(ldconfig.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    if (line.trim().startsWith("libtesseract.so")) {
                        System.setProperty("jna.library.path", new File(line.substring(line.indexOf("=> ") + 3)).getParent());
                    }
                }
            }
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles(f -> new File(f, "tessdata/eng.traineddata").exists());
        TessAPI api = TessAPI.INSTANCE;
        ITessAPI.TessBaseAPI engine = api.TessBaseAPICreate();
        List<Line> read = new ArrayList<>();
        try {
            if (api.TessBaseAPIInit3(engine, new File(versions[0], "tessdata").getPath(), "eng") != 0) {
                throw new IllegalStateException("no English data for Tesseract");
            }
            api.TessBaseAPISetImage(engine, grey, width, height, 1, width);
            api.TessBaseAPISetSourceResolution(engine, 300);
            api.TessBaseAPIRecognize(engine, null);
            ITessAPI.TessResultIterator lines = api.TessBaseAPIGetIterator(engine);
            if (lines == null) {
                return read;
            }
            ITessAPI.TessPageIterator place = api.TessResultIteratorGetPageIterator(lines);
            int level = ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE;
            IntBuffer left = IntBuffer.allocate(1);
            IntBuffer top = IntBuffer.allocate(1);
            IntBuffer right = IntBuffer.allocate(1);
            IntBuffer bottom = IntBuffer.allocate(1);
            do {
                Pointer text = api.TessResultIteratorGetUTF8Text(lines, level);
                if (text != null) {
                    String line = text.getString(0, "UTF-8").trim();
                    api.TessDeleteText(text);
                    api.TessPageIteratorBoundingBox(place, level, left, top, right, bottom);
                    if (!line.isEmpty()) {
                        read.add(new Line(line, left.get(0), top.get(0), right.get(0), bottom.get(0)));
                    }
                }
            } while (api.TessPageIteratorNext(place, level) == ITessAPI.TRUE);
            api.TessResultIteratorDelete(lines);
            return read;
        } finally {
            api.TessBaseAPIDelete(engine);
        }
    }
}
