/*
 * A ContentProvider that install() registers under the contacts authority and that only answers
 * queries. A phone query returns one number row when the first selection argument is "1", and an
 * empty cursor otherwise. Any other URI returns a single contact row whose id is the URI's last
 * segment and whose has-phone flag is "1" only for id "1". Writes return null or 0, and getType
 * returns null.
 */
package com.syvefen.prepaidapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * A contacts provider for tests: contact 1 has the number "+251 91-123-4567", contact 2 has no
 * phone.
 */
public class FakeContacts extends ContentProvider {
    /**
     * The data URIs the tests hand back as the picker's result.
     */
    public static final Uri WITH_PHONE = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1");
    public static final Uri WITHOUT_PHONE = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2");

    public static void install() {
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This branch assumes the contact id is in selectionArgs[0]; a null array throws
        // NullPointerException.
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (selectionArgs[0].equals("1")) phones.addRow(new Object[]{"+251 91-123-4567"});
            return phones;
        }
        // Covers the picked contact URI. WITHOUT_PHONE yields id "2" with a has-phone flag of "0".
        MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
        String id = uri.getLastPathSegment();
        contact.addRow(new Object[]{id, id.equals("1") ? "1" : "0"});
        return contact;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
