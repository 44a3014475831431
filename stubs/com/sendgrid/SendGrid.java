// Stand-in for sendgrid-java 2.x (com.sendgrid; a remote mail service): nothing leaves the device.
// send checks a message the way the mail API does (API key, recipients, sender, subject, body) and,
// when it passes, keeps a copy, with its attachments read in and its x-smtpapi header (from the
// committed com.sendgrid.smtpapi.SMTPAPI), in the list that sentEmails() returns, for tests to read.
// Like the real client on a device with no network, it cannot reach the mail host then: the send
// fails with a SendGridException caused by an UnknownHostException.
package com.sendgrid;

import com.sendgrid.smtpapi.SMTPAPI;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendGrid {
    private static final List<Email> SENT = Collections.synchronizedList(new ArrayList<>());
    private final String apiKey;

    public SendGrid(String apiKey) {
        this.apiKey = apiKey;
    }

    /** The messages sent so far, oldest first. */
    public static List<Email> sentEmails() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public Response send(Email email) throws SendGridException {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        android.net.ConnectivityManager connectivity = app == null ? null : (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (connectivity != null && (network == null || !network.isConnected())) {
            throw new SendGridException(new java.net.UnknownHostException("api.sendgrid.com"));
        }
        List<String> errors = new ArrayList<>();
        if (apiKey == null || apiKey.isEmpty()) errors.add("Permission denied, wrong credentials");
        if (email.tos.isEmpty()) errors.add("Empty to email address (required)");
        if (email.from == null || email.from.isEmpty()) errors.add("Empty from email address (required)");
        if (email.subject == null || email.subject.isEmpty()) errors.add("Missing subject");
        if (email.text == null || email.text.isEmpty()) errors.add("Missing email body");
        if (!errors.isEmpty()) {
            StringBuilder body = new StringBuilder("{\"message\": \"error\", \"errors\": [");
            for (int i = 0; i < errors.size(); i++) body.append(i > 0 ? ", " : "").append('"').append(errors.get(i)).append('"');
            return new Response(400, body.append("]}").toString());
        }
        email.smtpapiHeader = email.smtpapi.jsonString();
        SENT.add(email);
        return new Response(200, "{\"message\":\"success\"}");
    }

    public static class Email {
        private final SMTPAPI smtpapi = new SMTPAPI();
        private final List<String> tos = new ArrayList<>();
        private final Map<String, byte[]> attachments = new LinkedHashMap<>();
        private String from;
        private String subject;
        private String text;
        private String smtpapiHeader;

        public Email addTo(String to) {
            tos.add(to);
            return this;
        }

        public Email addTo(String[] tos) {
            Collections.addAll(this.tos, tos);
            return this;
        }

        public Email setFrom(String from) {
            this.from = from;
            return this;
        }

        public Email setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Email setText(String text) {
            this.text = text;
            return this;
        }

        /** The file is read at once, so it may be deleted after this call. */
        public Email addAttachment(String name, File file) throws IOException {
            attachments.put(name, Files.readAllBytes(file.toPath()));
            return this;
        }

        public List<String> getTos() { return tos; }

        public String getFrom() { return from; }

        public String getSubject() { return subject; }

        public String getText() { return text; }

        public Map<String, byte[]> getAttachments() { return attachments; }

        /** The x-smtpapi header the message was sent with (null before it is sent). */
        public String getSmtpapiHeader() { return smtpapiHeader; }
    }

    public static class Response {
        private final int code;
        private final String message;

        public Response(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() { return code; }

        public String getMessage() { return message; }
    }
}
