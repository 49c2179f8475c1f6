package co.weldania.core.types;

import com.lorvavan.chat.model.VipUser;

import java.util.ArrayList;
import java.util.List;

/** One page of a follow list (discovery's follow tab reads it): the users and the next page's index, -1 at the end. */
public class FollowList {
    public List<VipUser> users = new ArrayList<>();
    public int nextIndex = -1;
}
