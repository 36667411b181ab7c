/*
 * The self-typed parameter T lets calls to register and registerWithFilter chain while keeping the
 * implementing type.
 */
package app.events;

import androidx.annotation.NonNull;

import handlers.EventConsumer;
import handlers.EventFilter;

public interface EventRegistry<T extends EventRegistry<T>> {

    @NonNull
    <U> T register(@NonNull Class<U> eventClass, @NonNull EventConsumer<? super U> consumer);

    @NonNull
    <U> T registerWithFilter(@NonNull Class<U> eventClass, @NonNull EventFilter<? super U> predicate);
}
