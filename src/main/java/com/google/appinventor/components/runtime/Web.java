package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.runtime.util.YailProcedure;

/** A non-visible component for web requests; hands their text results on. */
public class Web implements Component {

    // A request's URL and the procedure to take its result (null: the GotText event takes it)
    static class RequestData {
        final String url;
        final YailProcedure callback;

        RequestData(String url, YailProcedure callback) {
            this.url = url;
            this.callback = callback;
        }
    }

    private final Form form;

    public Web(ComponentContainer container) {
        this.form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    @SimpleEvent
    public void GotText(String url, int responseCode, String responseType, String responseContent) {
        EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
    }
}
