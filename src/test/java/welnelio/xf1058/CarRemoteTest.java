/*
 * Drives the Bluetooth car remote end to end through Screen1, with the Bluetooth shadows providing
 * two bonded devices. Each test picks a device from 蓝牙选择's list dialog, then clicks buttons, feeds
 * bytes into the socket or closes it, and checks the label, button and timer states that the
 * blocks set. tick advances the main looper by one 500 ms timer interval so the timer block runs
 * once.
 */
package welnelio.xf1058;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.google.appinventor.components.runtime.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

/** The car remote's jobs, driven through Screen1 with two paired devices on the Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class CarRemoteTest {
    /**
     * The list dialog shows each device as address, space, name.
     */
    static final String CAR = "00:11:22:33:44:55";
    static final String LAMP = "66:77:88:99:AA:BB";
    Screen1 s;
    /**
     * The same socket the app writes to and reads from, so tests inspect it through its shadow.
     */
    BluetoothSocket socket;

    @Before
    public void start() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice car = adapter.getRemoteDevice(CAR);
        BluetoothDevice lamp = adapter.getRemoteDevice(LAMP);
        shadowOf(car).setName("car");
        shadowOf(lamp).setName("lamp");
        // A LinkedHashSet keeps the order, so item 0 is the car and item 1 the lamp.
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(List.of(car, lamp)));
        // The shadows hand out one socket, which is the one the app opens.
        socket = car.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        s = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    /**
     * Opens the picker, chooses an item and returns the dialog so its items can be checked.
     */
    ShadowAlertDialog pick(int item) {
        s.蓝牙选择.getView().performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(item);
        return dialog;
    }

    void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The disconnected state: given status text, picker enabled, disconnect button disabled, timer
     * off.
     */
    void assertDisconnected(String status) {
        assertEquals(status, s.连接状态标签.Text());
        assertTrue(s.蓝牙选择.Enabled());
        assertFalse(s.蓝牙断开按钮.Enabled());
        assertFalse(s.计时器1.TimerEnabled());
    }

    @Test
    public void pickingADeviceConnects() {
        ShadowAlertDialog dialog = pick(0);
        assertArrayEquals(new CharSequence[]{CAR + " car", LAMP + " lamp"}, dialog.getItems());
        assertTrue(socket.isConnected());
        assertEquals("连接成功", s.连接状态标签.Text());
        assertFalse(s.蓝牙选择.Enabled());
        assertTrue(s.蓝牙断开按钮.Enabled());
        assertTrue(s.计时器1.TimerEnabled());
    }

    @Test
    public void buttonsSendTheirCodes() throws Exception {
        pick(0);
        // Each button sends its code; the five in this order give 111222333444555.
        for (Button b : new Button[]{s.前进按钮, s.左转按钮, s.停止按钮, s.右转按钮, s.按钮_识别}) {
            b.getView().performClick();
        }
        s.文本输入框1.Text("go 5");
        // The send button sends the input's text as is, with no separator after the earlier codes.
        s.发送按钮.getView().performClick();
        // The sink holds every byte written to the socket's output stream so far.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        assertEquals("111222333444555go 5", new String(sent, "UTF-8"));
    }

    @Test
    public void receivedTextShowsAtTheNextTick() throws Exception {
        pick(0);
        String before = s.标签_识别到的物体.Text();
        // With nothing received, a tick leaves the label as it was.
        tick();
        assertEquals(before, s.标签_识别到的物体.Text());
        // UTF-8 bytes, so the label must show the Chinese text decoded correctly.
        shadowOf(socket).getInputStreamFeeder().write("cat 猫".getBytes("UTF-8"));
        tick();
        assertEquals("cat 猫", s.标签_识别到的物体.Text());
    }

    @Test
    public void disconnectResetsTheScreen() {
        pick(0);
        s.蓝牙断开按钮.getView().performClick();
        assertFalse(socket.isConnected());
        assertDisconnected("连接断开");
    }

    @Test
    public void errorsAreShownAndTheAppGoesOn() throws Exception {
        // Sending before any connection shows the client's error as a toast.
        s.前进按钮.getView().performClick();
        assertEquals("No Bluetooth device is connected.", ShadowToast.getTextOfLatestToast());
        // Closing the only socket first makes the next connection attempt fail.
        socket.close();
        pick(1);
        assertEquals("The device did not answer. Check that it is switched on.", ShadowToast.getTextOfLatestToast());
        assertDisconnected("未连接");
        // A further tick after the failure must not end the activity.
        tick();
        assertFalse(s.isFinishing());
    }
}
