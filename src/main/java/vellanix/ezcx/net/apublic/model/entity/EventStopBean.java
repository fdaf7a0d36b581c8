package vellanix.ezcx.net.apublic.model.entity;

/**
 * EventBus event: the location service (GDLocationService) stops when it receives one.
 */
public class EventStopBean {
}
