/*
 * Lists the keys for three phone and three email contact fields, primary first.
 */
package com.evbetia.estatepro.contact;

public class ContactFieldNames {
    public static final String[] phoneKeys = new String[]{"phone", "secondary_phone", "tertiary_phone"};
    public static final String[] emailKeys = new String[]{"email", "secondary_email", "tertiary_email"};
}
