// Stand-in for sendgrid-java 2.x (com.sendgrid; a remote mail service): a failed send.
package com.sendgrid;

public class SendGridException extends Exception {
    public SendGridException(Exception cause) {
        super(cause);
    }
}
