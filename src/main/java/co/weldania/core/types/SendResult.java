package co.weldania.core.types;

import co.weldania.core.dao.Message;

/** Result of a send or an upload: the local path, the url on the server and the sent message. */
public class SendResult {
    public String localPath;
    public String url;
    public Message message;

    public SendResult(String localPath, String url) {
        this.localPath = localPath;
        this.url = url;
    }
}
