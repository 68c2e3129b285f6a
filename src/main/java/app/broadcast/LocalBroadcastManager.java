/*
 * Delivers Intents to receivers inside the process, asynchronously, on the main thread.
 * registerReceiver indexes each record by its receiver and by every action its filter names.
 * sendBroadcast looks up the Intent's action, keeps the records whose filter matches, queues them
 * with the Intent and posts a handler message. The handler then runs executePendingBroadcasts,
 * which drains the queue and calls onReceive. Both maps and the queue are guarded by one lock, the
 * receiversByReceiver map, and receivers are called outside that lock.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Helper to register for broadcasts of Intents to local objects within your process.
 */
public final class LocalBroadcastManager {
    private static final int MSG_EXEC_PENDING_BROADCASTS = 1;
    /**
     * Created lazily by getInstance under the lock object and shared by every caller after that.
     */
    private static LocalBroadcastManager instance;
    private static final Object lock = new Object();

    private final Context context;
    private final Handler handler;

    /**
     * Also the monitor for every access to both maps and to pendingBroadcasts, so any new code
     * touching them must synchronize on this object.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiversByReceiver =
            new HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>();
    /**
     * Each list keeps records in registration order, which is the order its receivers are called
     * for a matching broadcast.
     */
    private final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction =
            new HashMap<String, ArrayList<ReceiverRecord>>();
    /**
     * Filled by sendBroadcast from any thread and emptied by executePendingBroadcasts.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<PendingBroadcast>();

    /**
     * One registration, pairing a receiver with one filter; the same record object sits in the
     * receiver's list and in the list of each action the filter names.
     */
    private static final class ReceiverRecord {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        boolean dead;

        ReceiverRecord(IntentFilter _filter, BroadcastReceiver _receiver) {
            filter = _filter;
            receiver = _receiver;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(128);
            builder.append("Receiver{");
            builder.append(receiver);
            builder.append(" filter=");
            builder.append(filter);
            if (dead) {
                builder.append(" DEAD");
            }
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Holds the records matched at send time, so registrations made after sendBroadcast do not
     * change who receives this Intent.
     */
    private static final class PendingBroadcast {
        final Intent intent;
        final ArrayList<ReceiverRecord> receivers;

        PendingBroadcast(Intent _intent, ArrayList<ReceiverRecord> _receivers) {
            intent = _intent;
            receivers = _receivers;
        }
    }

    private LocalBroadcastManager(Context context) {
        this.context = context;
        // Bound to the main looper, so queued broadcasts are delivered on the main thread whatever
        // thread sent them.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_EXEC_PENDING_BROADCASTS:
                        executePendingBroadcasts();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Only the first caller's application context is kept; contexts passed by later callers are
     * ignored.
     */
    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    void executePendingBroadcasts() {
        PendingBroadcast[] pbs = null;
        // The queue is copied and cleared under the lock, and receivers run after the lock is
        // released, so other threads can send or register meanwhile; a broadcast sent from inside
        // onReceive waits for a later message.
        synchronized (receiversByReceiver) {
            final int N = pendingBroadcasts.size();
            // Each send posts its own message, but one drain empties everything queued. For
            // example, two sends before the handler runs post two messages: the first delivers
            // both broadcasts, and the second finds N = 0 and returns.
            if (N <= 0) {
                return;
            }
            pbs = new PendingBroadcast[N];
            pendingBroadcasts.toArray(pbs);
            pendingBroadcasts.clear();
        }
        for (PendingBroadcast pendingBroadcast : pbs) {
            for (ReceiverRecord record : pendingBroadcast.receivers) {
                record.receiver.onReceive(context, pendingBroadcast.intent);
            }
        }
    }

    public void sendBroadcast(Intent intent) {
        synchronized (receiversByReceiver) {
            // These values are read once and passed to IntentFilter.match for every candidate;
            // resolveTypeIfNeeded can consult the content resolver when the Intent has no explicit
            // type.
            final String action = intent.getAction();
            final String type = intent.resolveTypeIfNeeded(context.getContentResolver());
            final Uri data = intent.getData();
            final String scheme = intent.getScheme();
            final Set<String> categories = intent.getCategories();
            ArrayList<ReceiverRecord> entries = receiversByAction.get(action);
            // Only filters that named this exact action are candidates; with none, nothing is
            // queued and no message is posted.
            if (entries == null) {
                return;
            }
            ArrayList<ReceiverRecord> receivers = new ArrayList<ReceiverRecord>();
            // ReceiverRecord does not override equals, so contains compares identity. Registering
            // the same receiver with the same filter twice makes two records, and that receiver
            // gets the Intent twice. A match result of 0 or more means the filter accepts the
            // Intent.
            for (ReceiverRecord record : entries) {
                // A filter listing the action twice holds the same record twice.
                if (!receivers.contains(record)
                        && record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager") >= 0) {
                    receivers.add(record);
                }
            }
            // An Intent that matched no filter is dropped without posting a message.
            if (!receivers.isEmpty()) {
                pendingBroadcasts.add(new PendingBroadcast(intent, receivers));
                handler.sendEmptyMessage(MSG_EXEC_PENDING_BROADCASTS);
            }
        }
    }

    /**
     * There is no duplicate check, so every call adds a new record. A filter naming actions A and
     * B puts that one record into both action lists.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiversByReceiver) {
            ReceiverRecord entry = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> filters = receiversByReceiver.get(receiver);
            if (filters == null) {
                filters = new ArrayList<ReceiverRecord>(1);
                receiversByReceiver.put(receiver, filters);
            }
            filters.add(entry);
            // A filter with no actions is stored under its receiver only, and sendBroadcast can
            // never select it.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                filters = receiversByAction.get(action);
                if (filters == null) {
                    filters = new ArrayList<ReceiverRecord>(1);
                    receiversByAction.put(action, filters);
                }
                filters.add(entry);

            }
        }
    }
}
