/*
 * Logs in, opens the message types and follows the bookings type and the circle type down to the
 * screens their rows open. Each step is checked by its started intent and extras.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.soltebex.prototype.appointment.appoint.activity.AppointRecordActivity;
import com.soltebex.prototype.quest.activity.QuestDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message types and a type's messages, whose rows open their booking or circle post. */
public class MessageTest extends AppTestBase {

    @Test
    public void messageTypesOpenTheirMessagesAndRowsTheirBookingOrPost() {
        login("13800000000", "123456");
        Activity types = open("message");
        RecyclerView list = types.findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 1)).contains("预约消息"));
        // After loading, the refresh spinner must be off.
        assertFalse(((SwipeRefreshLayout) types.findViewById(R.id.srl)).isRefreshing());

        row(list, 1).performClick();
        Activity bookings = startNext();
        assertEquals("预约消息", bookings.getTitle());
        RecyclerView messages = bookings.findViewById(R.id.rv);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertTrue(texts(row(messages, 0)).contains("就诊提醒"));
        row(messages, 0).performClick();
        Intent record = nextIntent();
        assertEquals(AppointRecordActivity.class.getName(), record.getComponent().getClassName());
        // The booking message passes pid to the record screen as the string 1.
        assertEquals("1", record.getStringExtra("pid"));

        // The types list is still live after the bookings screen opens, so row 2 opens the circle
        // messages; their first row opens the post whose id arrives as extraId 1.
        row(list, 2).performClick();
        Activity circle = startNext();
        row((RecyclerView) circle.findViewById(R.id.rv), 0).performClick();
        Intent post = nextIntent();
        assertEquals(QuestDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("extraId"));
    }
}
