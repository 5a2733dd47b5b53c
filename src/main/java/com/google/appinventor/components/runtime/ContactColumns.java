/*
 * Gathers the Android contacts-provider URIs, column keys and projections that contact lookups
 * use, so queries and cursor reads go through one set of static helpers. Each column getter
 * returns the cursor's index for a column, which Android gives as -1 when the cursor lacks it.
 * queryContactData combines a caller's projection with a filter for one contact's phone and email
 * rows.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;

public class ContactColumns {

  public static int getContactIdColumn(Cursor cursor) {
    return cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
  }

  public static Uri getPhoneUri() {
    return Phone.CONTENT_URI;
  }

  public static String getDisplayNameKey() {
    return ContactsContract.Data.DISPLAY_NAME;
  }

  public static Uri getContactsUri() {
    return ContactsContract.Contacts.CONTENT_URI;
  }

  public static Uri getDataUri() {
    return ContactsContract.Data.CONTENT_URI;
  }

  /**
   * Mixes Data and Phone columns with PhoneLookup's thumbnail column, so it fits cursors over
   * phone rows such as those from getPhoneUri.
   */
  public static String[] getContactProjection() {
    return new String[] { ContactsContract.Data.CONTACT_ID,
        ContactsContract.Data.DISPLAY_NAME, PhoneLookup.PHOTO_THUMBNAIL_URI,
        Phone.NUMBER };

  }

  public static int getDisplayNameColumn(Cursor cursor) {
    return cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
  }

  public static int getPhotoThumbUriColumn(Cursor cursor) {
    return cursor.getColumnIndex(PhoneLookup.PHOTO_THUMBNAIL_URI);
  }

  /**
   * Holds both phone and email columns; which pair carries values depends on each row's MIMETYPE.
   */
  public static String[] getDataProjection() {
    return new String[] { Data.MIMETYPE, Phone.NUMBER, Phone.TYPE, Email.ADDRESS,
        Email.TYPE };
  }

  public static String[] getNameDataProjection() {
    return new String[] { Data._ID, Data.DISPLAY_NAME, Data.DATA1,
        Data.MIMETYPE };
  }

  public static String[] getPhotoProjection() {
    return new String[] { ContactsContract.Contacts._ID,
        ContactsContract.Data.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
        ContactsContract.Contacts.PHOTO_URI };
  }

  public static Cursor queryContactData(String contactId, Activity activity,
      String[] projection) {
    // Matches one contact's rows whose MIME type is phone or email: contactId "42" binds to
    // CONTACT_ID=?, and the next two placeholders take the Phone and Email item types, so other
    // rows are left out. A null sort order keeps the provider's default.
    String whereClause = ContactsContract.Data.CONTACT_ID + "=? AND (" +
        ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?)";
    return activity.getContentResolver().query(
        ContactsContract.Data.CONTENT_URI, projection, whereClause,
        new String[] { contactId, Phone.CONTENT_ITEM_TYPE,
            Email.CONTENT_ITEM_TYPE }, null);
  }

  public static String getTimesContactedKey() {
    return ContactsContract.Contacts.TIMES_CONTACTED;
  }

  public static String getPhoneMimeType() {
    return Phone.CONTENT_ITEM_TYPE;
  }

  public static String getEmailMimeType() {
    return Email.CONTENT_ITEM_TYPE;
  }

  public static int getPhotoUriColumn(Cursor cursor) {
    return cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
  }

  public static int getMimeTypeColumn(Cursor contactData) {
    return contactData.getColumnIndex(Data.MIMETYPE);
  }

  public static int getData1Column(Cursor contactData) {
    return contactData.getColumnIndex(Data.DATA1);

  }

  public static String getMimeTypeKey() {
    return Data.MIMETYPE;
  }

  public static String getData1Key() {
    return Data.DATA1;
  }

  /**
   * Uses Contacts._ID, so it fits cursors over the Contacts table, such as one built with
   * getPhotoProjection.
   */
  public static int getIdColumn(Cursor cursor) {
    return cursor.getColumnIndex(Contacts._ID);
  }
  
  public static int getData1ColumnIndex(Cursor contactData) {
    return contactData.getColumnIndex(Data.DATA1);

  }
}
