package co.weldania.core.types;

import co.weldania.core.dao.Message;

/** Result of a send or an upload: a the local path, c the url on the server, f the sent message. */
public class j {
    public String a;
    public String c;
    public Message f;

    public j(String localPath, String url) {
        a = localPath;
        c = url;
    }
}
