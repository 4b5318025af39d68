/*
 * Stand-in for a PDF page renderer (none is served that draws under Robolectric): it takes the
 * fetched file, checks that it is a PDF, counts its pages from the page objects, and shows the
 * file's name and page count instead of drawing the pages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public void load() {
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                String text = new String(data, 0, read, "ISO-8859-1");
                if (!text.startsWith("%PDF-")) {
                    throw new IOException("not a PDF");
                }
                pageCount = 0;
                Matcher matcher = PAGE.matcher(text);
                // Pages are counted from raw "/Type /Page" text, so pages inside compressed object
                // streams are missed. The library counts decoded pages.
                while (matcher.find()) {
                    pageCount++;
                }
                setText(file.getName() + "\n共 " + pageCount + " 页");
            } catch (IOException e) {
                pageCount = 0;
                setText("无法打开文件");
            }
        }
    }
}
