/*
 * Forwards each action callback to an event sink as a freshly built event carrying the source and
 * the target's key.
 */
package app.component;

public final class ActionHandler implements ActionCallback {
    public final ActionSource source;
    public final EventSink sink;
    public final ActionTarget target;
    public final EventFactory transformer;

    public ActionHandler(ActionSource source, EventSink sink, EventFactory transformer) {
        this.source = source;
        this.sink = sink;
        this.transformer = transformer;
        // The cast runs once, at construction; a payload that is not an ActionTarget throws
        // ClassCastException here rather than on each action.
        this.target = (ActionTarget) this.source.details.payload;
    }

    @Override
    public final void onAction(ActionEvent _e) {
        this.sink.accept(this.transformer.create(this.source, null, this.target.key));
    }
}
