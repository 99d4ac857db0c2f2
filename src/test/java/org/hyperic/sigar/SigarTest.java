/*
 * Checks Sigar's signal-name lookup, FQDN, pid and password prompt against JDK values or fixed
 * expectations. The password test runs this class's main in a child JVM under the script command,
 * so getPassword reads from a pseudo-terminal. It waits for the prompt, types a line, then expects
 * the bracketed echo.
 */
package org.hyperic.sigar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Paths;
import org.junit.Test;

public class SigarTest {
    /**
     * Run under a pseudo-terminal by testGetPassword.
     */
    public static void main(String[] args) throws Exception {
        System.out.println("[" + Sigar.getPassword("Password: ") + "]");
    }

    @Test
    public void testGetSigNum() {
        assertEquals(15, Sigar.getSigNum("TERM"));
        assertEquals(15, Sigar.getSigNum("SIGTERM"));
        assertEquals(22, Sigar.getSigNum("ABRT"));
        assertEquals(22, Sigar.getSigNum("SIGABRT"));
        // Lookup is case-sensitive and accepts the SIG prefix; KILL, lowercase names and null all
        // return -1.
        assertEquals(-1, Sigar.getSigNum("KILL"));
        assertEquals(-1, Sigar.getSigNum("term"));
        assertEquals(-1, Sigar.getSigNum(null));
    }

    @Test
    public void testGetFQDN() throws Exception {
        assertEquals(InetAddress.getLocalHost().getCanonicalHostName(), new Sigar().getFQDN());
    }

    @Test
    public void testGetPid() {
        assertEquals(ProcessHandle.current().pid(), new Sigar().getPid());
    }

    @Test(timeout = 60000)
    public void testGetPassword() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        String command = "'" + java + "' -cp '" + System.getProperty("java.class.path") + "' "
            + SigarTest.class.getName();
        // script -qec runs the quoted command quietly under a pseudo-terminal and writes its
        // typescript to /dev/null.
        Process process = new ProcessBuilder("script", "-qec", command, "/dev/null")
            .redirectErrorStream(true).start();
        try {
            InputStream in = process.getInputStream();
            StringBuilder out = new StringBuilder();
            readUntil(in, out, "Password: ");
            OutputStream keys = process.getOutputStream();
            // The carriage return acts as the Enter key on the terminal.
            keys.write("s3cret word\r".getBytes());
            keys.flush();
            readUntil(in, out, "]");
            assertTrue(out.toString(), out.toString().contains("[s3cret word]"));
        } finally {
            process.destroyForcibly();
        }
    }

    private static void readUntil(InputStream in, StringBuilder out, String text) throws Exception {
        int c;
        // Stops once the text appears or the stream ends; the test timeout bounds a stall.
        while (out.indexOf(text) < 0 && (c = in.read()) != -1) {
            out.append((char) c);
        }
    }
}
