package vellanix.ezcx.net.apublic.model.entity;

/**
 * EventBus event: the socket connection was made again after the network changed or the
 * connection went quiet.
 */
public class NetWorkChangeBean {
}
