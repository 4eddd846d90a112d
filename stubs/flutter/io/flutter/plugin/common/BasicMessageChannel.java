// Stand-in for the Flutter engine's BasicMessageChannel. With no Dart side, sent messages go nowhere
// and no message ever arrives.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    private final String name;
    private MessageHandler<T> handler;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.name = name;
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        this.handler = handler;
    }

    public void send(T message) {
    }
}
