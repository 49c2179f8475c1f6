/*
 * Checks both orders of MessageSorter on three messages dated 1000, 2000 and 3000 ms after the
 * epoch. The no-argument sorter puts the newest first, and ORDER_TYPE_ASC puts the oldest first.
 */
package co.weldania.core.dao;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.weldania.core.dao.sorter.MessageSorter;

import static org.junit.Assert.assertEquals;

public class MessageSorterTest {

    @Test
    public void ordersNewestFirstByDefaultAndOldestFirstWhenAsked() {
        Message old = message(1000), mid = message(2000), recent = message(3000);
        // Starting from mid, old, recent means neither sort can pass by leaving the list as it
        // was.
        List<Message> messages = new ArrayList<>(Arrays.asList(mid, old, recent));
        Collections.sort(messages, new MessageSorter());
        assertEquals(Arrays.asList(recent, mid, old), messages);
        Collections.sort(messages, new MessageSorter(MessageSorter.ORDER_TYPE_ASC));
        assertEquals(Arrays.asList(old, mid, recent), messages);
    }

    private static Message message(long time) {
        Message message = new Message();
        message.setDate(new DateTime(time));
        return message;
    }
}
