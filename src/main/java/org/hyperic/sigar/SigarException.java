package org.hyperic.sigar;

/**
 * Reports a failure of a Sigar call.
 */
public class SigarException extends Exception {
    /**
     * @param message what failed
     */
    public SigarException(String message) {
        super(message);
    }
}
