package org.hyperic.sigar;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;

/**
 * Provides information about the local host and the running process.
 */
public class Sigar {
    public static final String VERSION_STRING = "1.6.6.0";
    public static final String NATIVE_VERSION_STRING = VERSION_STRING;
    public static final String BUILD_DATE = "07/20/2015 08:46 AM";
    public static final String NATIVE_BUILD_DATE = "07/20/2015 01:47 AM";

    /**
     * Does nothing; kept so callers may invoke it explicitly.
     * @throws SigarException declared for callers, never thrown here
     */
    public static void load() throws SigarException {
    }

    /**
     * Does nothing; kept so callers may invoke it at cleanup time.
     */
    public synchronized void close() {
    }

    /** 
     * Safe password prompt with no echo.
     * @param prompt user message
     */
    public static String getPassword(String prompt) throws IOException {
        System.out.print(prompt);
        // System.console() is null when no interactive console is attached, so this prompt
        // requires one; typed characters are not echoed.
        return new String(System.console().readPassword());
    }

    /**
     * Convert a signal name to its signal number.
     * @param name signal name to convert
     * @return signal number, or -1 if the name is not known
     */
    public static int getSigNum(String name) {
        // Names match case-sensitively, with or without the "SIG" prefix; a null or unknown name
        // falls through to -1.
        if ("TERM".equals(name) || "SIGTERM".equals(name)) {
            return 15;
        }
        else if ("ABRT".equals(name) || "SIGABRT".equals(name)) {
            return 22;
        }
        return -1;
    }

    /**
     * Return the fully qualified domain name for local host.
     * @return fully qualified domain name
     * @throws {@link SigarException} on failure.
     */
    public String getFQDN() throws SigarException {
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (Exception e) {
            // Any failure, such as an unresolvable local host name, is reported as SigarException
            // with this fixed message.
            throw new SigarException("Exception in InetAddress.getLocalHost().getCanonicalHostName()");
        }
    }

    /**
     * Returns the id of the current process, taken from the runtime name
     * ("pid@host"), or 0 if it cannot be determined.
     */
    public long getPid() {
        String pname = ManagementFactory.getRuntimeMXBean().getName();
        if (pname != null) {
            int idx = pname.indexOf('@');
            if (idx != -1) {
                // For a runtime name like "12345@host", the text before '@' yields 12345.
                return Long.parseLong(pname.substring(0, idx));
            }
        }

        // Reached when the runtime name has no '@', so no id can be taken from it.
        return 0;
    }
}
