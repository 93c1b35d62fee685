// Small replacement of the loyalty app's backend for local runs and tests: the SMS gateway, which only logs.
package ua.com.wl.stubserver;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the SMS gateway. Nothing leaves the machine: each code that would be texted is
 * printed to the log (stdout by default) and the last one per phone is kept for tests to read.
 */
final class SmsDevice {

    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final PrintStream log;

    SmsDevice(PrintStream log) {
        this.log = log;
    }

    /** "Sends" the code to the phone: logs it and remembers it as that phone's last code. */
    synchronized void send(String phone, String code) {
        lastCodes.put(phoneKey(phone), code);
        log.println("[stub-sms] to " + phone + ": your confirmation code is " + code);
        log.flush();
    }

    /** The last code sent to the phone (any spelling of the same number), or null if none. */
    synchronized String lastCode(String phone) {
        if (phone == null) {
            return null;
        }
        return lastCodes.get(phoneKey(phone));
    }

    /**
     * The digits of a phone number, so "+38(050)123-45-67" and "+380501234567" are the same
     * phone. A local Ukrainian number "0501234567" gets the country code 38 in front.
     */
    static String phoneKey(String phone) {
        if (phone == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char ch = phone.charAt(i);
            if (ch >= '0' && ch <= '9') {
                digits.append(ch);
            }
        }
        if (digits.length() == 10 && digits.charAt(0) == '0') {
            digits.insert(0, "38");
        }
        return digits.toString();
    }
}
