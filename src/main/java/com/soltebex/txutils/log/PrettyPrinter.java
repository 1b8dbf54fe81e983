/*
 * Formats log messages into framed blocks and writes them, one line per call, to the LogAdapter
 * held by LoggerSettings. The level methods format the message and pass it to the public log,
 * which writes a top border, then the optional thread name and caller frames, then the message in
 * UTF-8 chunks and lines, then a bottom border. tag() stores a one-time tag and method count for
 * the calling thread, which the next message from that thread picks up and clears. json and xml
 * reindent their input and log it at debug, and LogLevel.NONE suppresses all output. Both log
 * methods lock the printer, so lines of two blocks from this printer are not interleaved.
 */
package com.soltebex.txutils.log;

import com.soltebex.txutils.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import static com.soltebex.txutils.log.PrettyLogger.ASSERT;
import static com.soltebex.txutils.log.PrettyLogger.DEBUG;
import static com.soltebex.txutils.log.PrettyLogger.ERROR;
import static com.soltebex.txutils.log.PrettyLogger.INFO;
import static com.soltebex.txutils.log.PrettyLogger.VERBOSE;
import static com.soltebex.txutils.log.PrettyLogger.WARN;

/**
 * 带边框、线程信息和调用位置的日志输出
 */
final class PrettyPrinter implements Printer {

    /**
     * logcat 单条日志的长度限制是 4076 字节，超过的按 4000 字节分段打印
     */
    private static final int CHUNK_SIZE = 4000;
    private static final int JSON_INDENT = 2;
    /**
     * getStackOffset starts its search at this index and never examines the topmost frames of the
     * captured trace.
     */
    private static final int MIN_STACK_OFFSET = 3;

    private static final String DOUBLE_DIVIDER = "════════════════════════════════════════════";
    private static final String SINGLE_DIVIDER = "────────────────────────────────────────────";
    private static final String TOP_BORDER = "╔" + DOUBLE_DIVIDER + DOUBLE_DIVIDER;
    private static final String BOTTOM_BORDER = "╚" + DOUBLE_DIVIDER + DOUBLE_DIVIDER;
    private static final String MIDDLE_BORDER = "╟" + SINGLE_DIVIDER + SINGLE_DIVIDER;
    private static final char HORIZONTAL_LINE = '║';

    private String tag = "PRETTYLOGGER";
    /**
     * Per-thread, so a tag() call affects only the next message logged from the same thread.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final ThreadLocal<Integer> localMethodCount = new ThreadLocal<>();
    private final LoggerSettings settings = new LoggerSettings();

    /**
     * Rejects null with NullPointerException and blank text such as "  " with
     * IllegalStateException before replacing the global tag, then returns the shared settings for
     * further configuration.
     */
    @Override
    public LoggerSettings init(String tag) {
        if (tag == null) {
            throw new NullPointerException("tag may not be null");
        }
        if (tag.trim().length() == 0) {
            throw new IllegalStateException("tag may not be empty");
        }
        this.tag = tag;
        return settings;
    }

    @Override
    public LoggerSettings getSettings() {
        return settings;
    }

    @Override
    public Printer tag(String tag, int methodCount) {
        // A null tag leaves any pending tag unchanged, but methodCount is always stored and
        // overrides the settings count for the next message on this thread.
        if (tag != null) {
            localTag.set(tag);
        }
        localMethodCount.set(methodCount);
        return this;
    }

    @Override
    public void log(String message, Object... args) {
        log(DEBUG, null, message, args);
    }

    @Override
    public void print(String message, Object... args) {
        log(VERBOSE, null, message, args);
    }

    @Override
    public void debug(String message, Object... args) {
        log(DEBUG, null, message, args);
    }

    @Override
    public void info(String message, Object... args) {
        log(INFO, null, message, args);
    }

    @Override
    public void warning(String message, Object... args) {
        log(WARN, null, message, args);
    }

    @Override
    public void error(String message, Object... args) {
        log(ERROR, null, message, args);
    }

    @Override
    public void log(Throwable throwable, String message, Object... args) {
        log(ERROR, throwable, message, args);
    }

    @Override
    public void json(Object object) {
        // A String arriving here as an Object is logged unchanged, without the reindenting
        // json(String) does; any other object is serialized by JsonUtils first.
        debug(object instanceof String ? (String) object : JsonUtils.toJson(object));
    }

    @Override
    public void json(String json) {
        if (LogUtils.isEmpty(json)) {
            debug("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            // Trimmed input is routed by its first character, "{" to an object and "[" to an
            // array, e.g. " [1,2]" is logged as "[", "  1,", "  2", "]"; anything else logs
            // "Invalid Json" at error.
            if (json.startsWith("{")) {
                debug(new JSONObject(json).toString(JSON_INDENT));
            } else if (json.startsWith("[")) {
                debug(new JSONArray(json).toString(JSON_INDENT));
            } else {
                error("Invalid Json");
            }
        } catch (JSONException e) {
            // A parse failure logs the parser message followed by the trimmed input at error.
            error(e.getMessage() + "\n" + json);
        }
    }

    @Override
    public void xml(String xml) {
        if (LogUtils.isEmpty(xml)) {
            debug("Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // A transformer-specific property that sets two spaces per nesting level.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // replaceFirst breaks the line after the first '>', so the first tag, often the XML
            // declaration, stands on its own line.
            debug(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            error(e.getMessage() + "\n" + xml);
        }
    }

    @Override
    public void clear() {
        // Only the settings are reset; the global tag and any pending per-thread values stay.
        settings.reset();
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        // Returning before getMethodCount leaves any pending method count set for a later message.
        if (settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        if (throwable != null) {
            // A throwable appends its stack trace, after "message : " when a message exists.
            message = (message != null ? message + " : " : "") + LogUtils.getStackTraceString(throwable);
        }
        if (LogUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        // The count is read first because it decides whether the middle border under the caller
        // lines is drawn; a negative count throws here.
        int methodCount = getMethodCount();
        logChunk(priority, tag, TOP_BORDER);
        logHeaderContent(priority, tag, methodCount);
        if (methodCount > 0) {
            logChunk(priority, tag, MIDDLE_BORDER);
        }
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        int count;
        for (int i = 0; i < bytes.length; i += count) {
            count = Math.min(bytes.length - i, CHUNK_SIZE);
            // (b & 0xC0) == 0x80 marks a UTF-8 continuation byte, so backing off keeps a character
            // whole: with 3-byte characters, byte 4000 falls inside the 1334th character, so the
            // chunk shrinks to 3999 bytes (1333 characters) and the next chunk starts at that
            // character; the last chunk is never trimmed.
            while (i + count < bytes.length && (bytes[i + count] & 0xC0) == 0x80) {
                count--;
            }
            // Each piece between line separators gets its own ║ prefix; a line crossing a chunk
            // boundary prints as two, and split drops trailing empty lines.
            for (String line : new String(bytes, i, count, StandardCharsets.UTF_8).split(System.getProperty("line.separator"))) {
                logChunk(priority, tag, HORIZONTAL_LINE + " " + line);
            }
        }
        logChunk(priority, tag, BOTTOM_BORDER);
    }

    private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        // Returning before getTag leaves a pending tag set for a later message.
        if (settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        String tag = getTag();
        // Formatting happens only when args are given, so a message containing "%" and no args is
        // logged literally; with args, a bad pattern makes String.format throw.
        String message = args == null || args.length == 0 ? msg : String.format(msg, args);
        log(priority, tag, message, throwable);
    }

    private void logHeaderContent(int logType, String tag, int methodCount) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (settings.isShowThreadInfo()) {
            logChunk(logType, tag, HORIZONTAL_LINE + " Thread: " + Thread.currentThread().getName());
            logChunk(logType, tag, MIDDLE_BORDER);
        }
        String level = "";
        // The offset is the index just before the first non-logger frame plus the configured
        // offset, so callers start at stackOffset + 1.
        int stackOffset = getStackOffset(trace) + settings.getMethodOffset();
        // 调用栈不够深时，只打印现有的
        if (methodCount + stackOffset > trace.length) {
            // The clamp stops one frame short of the end, e.g. length 10, offset 6, count 5 gives
            // 3 and prints frames 9, 8 and 7.
            methodCount = trace.length - stackOffset - 1;
        }
        // Counting down lists the outermost caller first and the direct caller last, each line
        // indented three spaces more than the one before.
        for (int i = methodCount; i > 0; i--) {
            int stackIndex = i + stackOffset;
            // Still needed when count plus offset equals the length exactly, which the clamp lets
            // through: length 10, offset 6, count 4 skips index 10 and prints 9, 8, 7.
            if (stackIndex >= trace.length) {
                continue;
            }
            StackTraceElement element = trace[stackIndex];
            logChunk(logType, tag, HORIZONTAL_LINE + " " + level + getSimpleClassName(element.getClassName())
                    + "." + element.getMethodName() + " " + " (" + element.getFileName() + ":"
                    + element.getLineNumber() + ")");
            level += "   ";
        }
    }

    private void logChunk(int logType, String tag, String chunk) {
        String finalTag = formatTag(tag);
        LogAdapter adapter = settings.getAdapter();
        // Each priority picks the adapter method of the same level; DEBUG and any unknown value go
        // to d.
        switch (logType) {
            case ERROR:
                adapter.e(finalTag, chunk);
                break;
            case INFO:
                adapter.i(finalTag, chunk);
                break;
            case VERBOSE:
                adapter.v(finalTag, chunk);
                break;
            case WARN:
                adapter.w(finalTag, chunk);
                break;
            case ASSERT:
                adapter.wtf(finalTag, chunk);
                break;
            case DEBUG:
            default:
                adapter.d(finalTag, chunk);
                break;
        }
    }

    private String getSimpleClassName(String name) {
        // E.g. "com.a.Foo$Bar" becomes "Foo$Bar"; a name with no dot is kept whole because
        // lastIndexOf returns -1.
        return name.substring(name.lastIndexOf(".") + 1);
    }

    private String formatTag(String tag) {
        // E.g. global "PRETTYLOGGER" with tag "Net" gives "PRETTYLOGGER-Net"; a null, empty or
        // identical tag gives just the global tag.
        if (!LogUtils.isEmpty(tag) && !LogUtils.equals(this.tag, tag)) {
            return this.tag + "-" + tag;
        }
        return this.tag;
    }

    /**
     * 取出本次打印临时设置的 tag，用完即清除
     */
    private String getTag() {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
            return tag;
        }
        // With no pending tag the global tag is returned, which formatTag then prints without a
        // suffix.
        return this.tag;
    }

    private int getMethodCount() {
        Integer count = localMethodCount.get();
        int result = settings.getMethodCount();
        // A pending count wins once and is removed before the check, so tag(null, -1) makes only
        // the next message throw IllegalStateException.
        if (count != null) {
            localMethodCount.remove();
            result = count;
        }
        if (result < 0) {
            throw new IllegalStateException("methodCount cannot be negative");
        }
        return result;
    }

    /**
     * 找到调用 PrettyLogger 之前的那一层
     */
    private int getStackOffset(StackTraceElement[] trace) {
        for (int i = MIN_STACK_OFFSET; i < trace.length; i++) {
            String name = trace[i].getClassName();
            // Matching is by exact class name, so any other class, including a wrapper or nested
            // class, ends the search; the result is the index before that frame, and -1 means
            // every frame from index 3 on belonged to the two logger classes.
            if (!name.equals(PrettyPrinter.class.getName()) && !name.equals(PrettyLogger.class.getName())) {
                return --i;
            }
        }
        return -1;
    }
}
