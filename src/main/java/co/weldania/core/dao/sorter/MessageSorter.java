package co.weldania.core.dao.sorter;

import co.weldania.core.dao.Message;

import java.util.Comparator;

/**
 * Orders messages by the value from getDate().toDate(); newest first unless ORDER_TYPE_ASC is passed.
 */
public class MessageSorter implements Comparator<Message> {
    /**
     * The no-argument constructor keeps this descending default.
     */
    private int order = ORDER_TYPE_DESC;

    public static final int ORDER_TYPE_ASC = 0;
    public static final int ORDER_TYPE_DESC = 1;

    public MessageSorter(){
    }

    public MessageSorter(int order){
        this.order = order;
    }

    @Override
    public int compare(Message message, Message other) {
        if(order == ORDER_TYPE_ASC){
            if(message == null || other == null){
                // A null message sorts as the oldest: first here, last in the descending order.
                return message == other ? 0 : (message == null ? -1 : 1);
            }
            return message.getDate().toDate().compareTo(other.getDate().toDate());
        }else{
            if(message == null || other == null){
                return message == other ? 0 : (message == null ? 1 : -1);
            }
            // Descending order comes from swapping the operands, not from negating the result.
            return other.getDate().toDate().compareTo(message.getDate().toDate());
        }
    }
}
