/* Stand-in for a shrunk name of outside code: an empty Flutter engine marker interface (nothing calls through it). */
package io.flutter.view;

public interface o {
}
