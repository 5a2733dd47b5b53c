/*
 * Classic Bluetooth client: Connect opens an RFCOMM socket and keeps it in one field that
 * SendText, BytesAvailableToReceive and ReceiveText all use, and Disconnect closes and clears it.
 * Each I/O method first checks for a socket; with none it reports
 * ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE and returns an empty value. Failures are reported
 * through the form's error path rather than thrown, and the blocking calls run on the caller's
 * thread.
 */
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Non-visible client for a classic Bluetooth serial (RFCOMM) device. */
public class BluetoothClient implements Component {
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord on every connection.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final Form form;
    /**
     * Null until a Connect succeeds and again after Disconnect; the I/O methods use null to tell
     * that there is no connection.
     */
    private BluetoothSocket socket;

    public BluetoothClient(ComponentContainer container) {
        this.form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this.form;
    }

    // The paired devices, each as "address name".
    @SimpleProperty
    public YailList AddressesAndNames() {
        List<String> list = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            // Example: a device at AA:BB:CC:DD:EE:FF named Printer becomes "AA:BB:CC:DD:EE:FF
            // Printer", the same form that Connect accepts.
            list.add(device.getAddress() + " " + device.getName());
        }
        return YailList.makeList(list);
    }

    // Takes an "address name" entry or a bare address; returns whether the socket connected.
    @SimpleFunction
    public boolean Connect(String address) {
        try {
            // Only the text before the first space is used as the address, so both a list entry
            // and a bare address work; a malformed address throws IllegalArgumentException, which
            // is caught below as a RuntimeException.
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address.split(" ")[0]);
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            // Blocks until the link is up or fails.
            s.connect();
            // Stored only after connect returns, so a failed attempt leaves the field as it was.
            this.socket = s;
            return true;
        } catch (IOException | RuntimeException e) {
            this.form.dispatchErrorOccurredEvent(this, "Connect", ErrorMessages.ERROR_BLUETOOTH_UNABLE_TO_CONNECT);
            return false;
        }
    }

    @SimpleFunction
    public void Disconnect() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
                // already gone
            }
            // Cleared even when close fails, so later calls report that there is no connection.
            this.socket = null;
        }
    }

    @SimpleFunction
    public void SendText(String text) {
        if (this.socket == null) {
            this.form.dispatchErrorOccurredEvent(this, "SendText", ErrorMessages.ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE);
            return;
        }
        try {
            // The text goes out as UTF-8 bytes, with no terminator added.
            this.socket.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            this.form.dispatchErrorOccurredEvent(this, "SendText", ErrorMessages.ERROR_BLUETOOTH_UNABLE_TO_WRITE, e.getMessage());
        }
    }

    @SimpleFunction
    public int BytesAvailableToReceive() {
        if (this.socket == null) {
            this.form.dispatchErrorOccurredEvent(this, "BytesAvailableToReceive", ErrorMessages.ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE);
            // 0 is returned both when there is no connection and when the read fails, each time
            // after the error event.
            return 0;
        }
        try {
            return this.socket.getInputStream().available();
        } catch (IOException e) {
            this.form.dispatchErrorOccurredEvent(this, "BytesAvailableToReceive", ErrorMessages.ERROR_BLUETOOTH_UNABLE_TO_READ, e.getMessage());
            return 0;
        }
    }

    // Reads up to n bytes (those that arrive before the stream ends) as UTF-8 text.
    @SimpleFunction
    public String ReceiveText(int n) {
        if (this.socket == null) {
            this.form.dispatchErrorOccurredEvent(this, "ReceiveText", ErrorMessages.ERROR_BLUETOOTH_NOT_CONNECTED_TO_DEVICE);
            return "";
        }
        try {
            // n counts bytes, not characters; an n of 0 returns an empty string without reading.
            byte[] bytes = new byte[n];
            int read = 0;
            // Loops because one read may return fewer bytes than asked: with n = 5, reads of 3 and
            // then 2 fill the buffer; if the stream ends after 3, those 3 bytes are decoded.
            while (read < n) {
                int r = this.socket.getInputStream().read(bytes, read, n - read);
                if (r < 0) {
                    break;
                }
                read += r;
            }
            // Only the bytes actually read are decoded.
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            this.form.dispatchErrorOccurredEvent(this, "ReceiveText", ErrorMessages.ERROR_BLUETOOTH_UNABLE_TO_READ, e.getMessage());
            return "";
        }
    }
}
