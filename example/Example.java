/*
 * Loads Sigar and prints its version, build date, FQDN and pid. It then prints the signal number
 * for each argument name and reads a password before closing the instance.
 */
import org.hyperic.sigar.Sigar;

/**
 * Calls Sigar as a user's code would.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Sigar.load();
        Sigar sigar = new Sigar();
        System.out.println("Version: " + Sigar.VERSION_STRING + " (" + Sigar.BUILD_DATE + ")");
        System.out.println("FQDN: " + sigar.getFQDN());
        System.out.println("Pid: " + sigar.getPid());
        for (String name : args) {
            System.out.println(name + " " + Sigar.getSigNum(name));
        }
        String password = Sigar.getPassword("Password: ");
        // Prints only the length, keeping the typed text off the output.
        System.out.println("Typed " + password.length() + " characters");
        sigar.close();
    }
}
