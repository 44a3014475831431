/*
 * Builds an event from the system SMS-received broadcast by decoding each raw PDU in the bundle's
 * pdus array into an SmsMessage. The message bodies are joined in order into one text, and the
 * sender's number is taken from the decoded parts.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;

public class SMSEvent extends AbstractBroadcastEvent {

	private static final String EVENT_NAME = "android.provider.Telephony.SMS_RECEIVED";

	private static final String PARAMETER_PDUS = "pdus";

	private final String phoneNumber;

	private final String body;

	public SMSEvent(final String phoneNumber, final String body) {
		this.phoneNumber = phoneNumber;
		this.body = body;
	}

	public static SMSEvent valueOf(final Intent result) {
		if (result != null && SMSEvent.EVENT_NAME.equals(result.getAction())) {
			BaseBundle bundle = result.getExtras();
			if (bundle != null) {
				// Retrieve the SMS message received
				Object[] pdus = (Object[]) bundle.get(PARAMETER_PDUS);
				if (pdus != null) {
					
					String phoneNumber = "";
					
					// Fill the msgs array
					SmsMessage[] msgs = new SmsMessage[pdus.length];
					StringBuilder messageBuilder = new StringBuilder();
					
					// Each pass overwrites phoneNumber, so the number kept is the originating
					// address of the last PDU, while every body is appended. With zero PDUs the
					// loop never runs and the event holds the initial values.
					for (int i = 0; i < msgs.length; i++) {
						// Get the SMS message
						msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
						// Get the phone number
						phoneNumber = msgs[i].getOriginatingAddress();
						messageBuilder.append(msgs[i].getMessageBody());
					}

					final String body = messageBuilder.toString();
					return new SMSEvent(phoneNumber,
							body);
				}
			}
		}

		return null;
	}

	public String getBody() {
		return this.body;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}
}
