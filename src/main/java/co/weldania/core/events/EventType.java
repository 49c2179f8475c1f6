package co.weldania.core.events;

/**
 * What an Event tells. The connection values are also used as connection states.
 */
public enum EventType {
    PrivateThreadAdded,
    ThreadDetailsUpdated,
    MessageAdded,
    UserMetaUpdated,
    FirstLogin,
    Trumpet,
    AnchorStatusNotify,
    RankingNotify,
    PopManagerMessageDialog,
    ObtainMainInfo,
    Connected,
    Authenticated,
    Disconnected,
    connectionClosed,
    Reconnecting,
    ConnectConflict,
    ReconnectNotAuthorized
}
