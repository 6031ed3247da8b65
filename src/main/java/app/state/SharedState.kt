/*
 * Packs many small, unrelated roles into one class whose four untyped slots are filled by
 * whichever constructor runs: an action-mode adapter, a message actor, a serial task queue on an
 * executor, database delete and insert helpers, builders for MemoryRegion and PlatformInfo, a
 * topological sort, the achievements page loader and an emoji metadata index. Each method casts
 * the slots to the types its matching constructor stored. A method called on an instance from a
 * different constructor fails at the cast. The companion keeps one lazily created instance built
 * from the tracker constructor.
 */
package app.state

import app.coroutines2.LoadLevelAction
import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import actionmode.CompatActionMode
import actor.ActorCompletionHandler
import actor.ActorConsumeLoop
import actor.ActorMessage
import actor.CompletionCallback
import actor.MessageConsumer
import actor.UndeliveredCallback
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.datastore.preferences.protobuf.f2_2
import androidx.datastore.preferences.protobuf.h2_2
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import animation.StateAnimation
import collection.IndexedMap
import collection.LongMap
import collection.SimpleMap
import com.fourshape.numbermatch.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel
import compat.CompatMenu
import compat.MenuItemWrapper
import compat.MenuWrapper
import compat.SharedStatement
import config.Constants
import data.Entry
import data.EntryInsertAdapter
import data.EntryStatement
import dispatch.MainHandlerCallback
import encoding.MessageSchema
import flatbuffer.MetadataList
import flatbuffer.Table
import app.settings.GameLevel
import injection.InstanceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import menuitem.CompatMenuItem
import persistence.Database
import persistence.InsertAdapter
import pools.ObjectPool
import pools.PooledVariable
import progress.ContentStateCallback
import report.MemoryRegion
import report.PlatformInfo
import stacktrace.TrimmingStrategy
import tasks.TaskExecutor
import theme.ColorScheme
import app.pelrevel.CallbackObserver
import ui.ScreenController
import ui.ScreenListener
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

// Holder with four general-purpose slots; each constructor gives the slots their own meaning.
class SharedState : ActionModeCallback, InstanceProvider {
    /**
     * No slot has a fixed type. Which constructor built the instance decides what each method may
     * read, so check that constructor before adding a method or reusing a slot.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null

    /** An achievements page's view model (SharedState(level, viewModel, root, owner)). */
    val viewModel: Any?
        get() = second

    // Message actor: slots hold the scope, the consumer, the message queue and the pending-message count.
    constructor(scope: CoroutineScope, onComplete: CompletionCallback, consumer: MessageConsumer) {
        // The undelivered callback is passed to the completion handler together with this
        // instance, once the queue and counter below exist.
        val undeliveredCallback = UndeliveredCallback.instance
        first = scope
        second = consumer
        // The unlimited capacity means trySend in sendElement never fails for lack of space. Only
        // a closed channel makes it fail.
        third = Channel<ActorMessage>(Channel.UNLIMITED)
        // Counts messages handed to sendElement. Its zero-to-one step decides when a consumer
        // coroutine is launched.
        fourth = AtomicInteger(0)
        val job = (first as CoroutineScope).coroutineContext[Job]
        // A scope whose context has no Job gets no completion handler, so onComplete and the
        // undelivered callback are then never wired up.
        if (job != null) {
            job.invokeOnCompletion(ActorCompletionHandler(onComplete, this, undeliveredCallback, 0))
        }
    }

    /**
     * The four action-mode methods need the (Context, ActionMode.Callback) constructor. They turn
     * compat modes and menus into framework wrappers through the caches in the third and fourth
     * slots, then delegate to the callback in the first slot.
     */
    override fun prepareActionMode(mode: CompatActionMode, menu: CompatMenu): Boolean {
        return (first as ActionMode.Callback).onPrepareActionMode(wrapActionMode(mode), getMenuWrapper(menu))
    }

    /**
     * Unlike modes and menus, the item wrapper is built fresh on every click and not cached.
     */
    override fun clickActionItem(mode: CompatActionMode, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
            wrapActionMode(mode),
            MenuItemWrapper(second as Context, item as CompatMenuItem)
        )
    }

    override fun createActionMode(mode: CompatActionMode, menu: CompatMenu): Boolean {
        return (first as ActionMode.Callback).onCreateActionMode(wrapActionMode(mode), getMenuWrapper(menu))
    }

    override fun destroyActionMode(mode: CompatActionMode) {
        (first as ActionMode.Callback).onDestroyActionMode(wrapActionMode(mode))
    }

    /**
     * Expects an instance from SharedState(10): the first slot is the list and the fourth is the
     * listener built with this instance. The listener is attached to the animator before the entry
     * joins the list.
     */
    fun addColorAnimation(colors: IntArray, animator: ValueAnimator) {
        val entry = StateAnimation(colors, animator)
        val animatorListener = fourth as Animator.AnimatorListener
        animator.addListener(animatorListener)
        val colorList = first as ArrayList<Any?>
        colorList.add(entry)
    }

    /**
     * Gathers the name of every missing required property before failing, each with a leading
     * space. For example, a null size and name give "Missing required properties: size name". The
     * fourth slot is optional and may stay null.
     */
    fun buildMemoryRegion(): MemoryRegion {
        var missing = if (first as Long? == null) " baseAddress" else ""
        if (second as Long? == null) {
            missing += " size"
        }
        if (third as String? == null) {
            missing += " name"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return MemoryRegion(first as Long, second as Long, third as String, fourth as String?)
    }

    /**
     * All four slots are required here. If only the fourth is null, the message ends in "
     * jailbroken" and nothing is built.
     */
    fun buildPlatformInfo(): PlatformInfo {
        var missing = if (first as Int? == null) " platform" else ""
        if (second as String? == null) {
            missing += " version"
        }
        if (third as String? == null) {
            missing += " buildVersion"
        }
        if (fourth as Boolean? == null) {
            missing += " jailbroken"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return PlatformInfo(first as Int, second as String, third as String, fourth as Boolean)
    }

    // Hides the content, shows the progress indicator and waits for the achievement state.
    fun showContentLoading() {
        // Expects the achievements constructor: level, view model, root view and lifecycle owner,
        // in slot order.
        val root = third as View
        val weakRef = WeakReference(root.context)
        // The fallback reads root.context again, so ctx is the view's context whichever branch
        // runs.
        var ctx = weakRef.get()
        if (ctx == null) ctx = root.context

        // The results are used without null checks, so the root layout must contain all three ids.
        val scrollView = root.findViewById<ScrollView>(R.id.main_content)
        val linearLayout = root.findViewById<LinearLayoutCompat>(R.id.main_content_container)
        val progressIndicator = root.findViewById<CircularProgressIndicator>(R.id.progress_circular)

        // 0 and 8 are View.VISIBLE and View.GONE. The content is hidden and the indicator shown,
        // and each write happens only when the state differs.
        if (scrollView.visibility == 0) {
            scrollView.visibility = 8
        }
        if (progressIndicator.visibility != 0) {
            progressIndicator.visibility = 0
        }

        // The colors are resource ids from the current scheme, resolved against the context, so a
        // theme change shows up on the next call.
        scrollView.backgroundTintList = ColorStateList.valueOf(ctx!!.getColor(ColorScheme.current.backgroundColor))
        progressIndicator.setTrackColor(ctx.getColor(ColorScheme.current.trackColor))
        progressIndicator.setIndicatorColor(ctx.getColor(ColorScheme.current.indicatorColor))

        val viewModel = second as AchievementsFragmentViewModel
        val lifecycleOwner = fourth as u_2
        val callback = ContentStateCallback(progressIndicator, scrollView, linearLayout, ctx, this, 2)
        // The observer is registered with the lifecycle owner from the fourth slot. The callback
        // receives the views, the context and this instance.
        viewModel.boolStateView.e(lifecycleOwner, CallbackObserver(8, callback))
    }

    /**
     * Uses the database constructor, where the third slot is the statement that takes a name and
     * the fourth slot is the one deleteAll uses. A null name binds SQL NULL to parameter 1.
     */
    fun deleteByName(name: String?) {
        val db = first as Database
        db.assertNotMainThread()
        val statement = (third as SharedStatement).acquire()
        if (name == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, name)
        }
        // setTransactionSuccessful is reached only if executeUpdate returns. The finally block
        // still ends the transaction and gives the statement back to its holder when the update
        // throws.
        db.beginTransaction()
        try {
            statement.executeUpdate()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            (third as SharedStatement).release(statement)
        }
    }

    fun deleteAll() {
        val db = first as Database
        db.assertNotMainThread()
        val statement = (fourth as SharedStatement).acquire()
        db.beginTransaction()
        try {
            statement.executeUpdate()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            (fourth as SharedStatement).release(statement)
        }
    }

    /**
     * Depth-first topological sort over the dependency map in the second slot, as set up by
     * SharedState(3). Each node is appended only after all of its dependencies. Example: if A
     * depends on B and B depends on C, visiting A yields [C, B, A]. If C also depended on A, A
     * would be met again while still in temp, and the sort throws.
     */
    fun visitTopologically(node: Any?, sortedNodes: ArrayList<Any?>, temp: HashSet<Any?>) {
        if (sortedNodes.contains(node)) {
            return
        }
        if (temp.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        temp.add(node)

        val dependencyMap = second as SimpleMap<Any?, ArrayList<Any?>>
        // A node with no map entry is a leaf and is appended at once.
        val dependencies = dependencyMap.getOrDefault(node, null)
        if (dependencies != null) {
            for (dep in dependencies) {
                visitTopologically(dep, sortedNodes, temp)
            }
        }

        // Leaving the current path before appending means a node reached by two routes, as in a
        // diamond, is skipped by the contains check rather than reported as a cycle.
        temp.remove(node)
        sortedNodes.add(node)
    }

    // Returns the cached wrapper for the given mode, creating and caching one if needed.
    fun wrapActionMode(actionMode: CompatActionMode): ActionModeWrapper {
        // Wrappers are matched by identity with a linear scan. This list only grows, and no method
        // here removes entries.
        val list = third as ArrayList<ActionModeWrapper?>
        for (item in list) {
            if (item != null && item.compatMode === actionMode) {
                return item
            }
        }
        val newWrapper = ActionModeWrapper(second as Context, actionMode)
        list.add(newWrapper)
        return newWrapper
    }

    /**
     * Menus are cached by map key, so repeated calls with the same menu return the same wrapper.
     */
    fun getMenuWrapper(underlying: CompatMenu): Menu {
        val map = fourth as SimpleMap<Any?, Menu?>
        var wrapper = map.getOrDefault(underlying, null)
        if (wrapper == null) {
            val context = second as Context
            wrapper = MenuWrapper(context, underlying)
            map.put(underlying, wrapper)
        }
        return wrapper
    }

    /**
     * The second slot is the EntryInsertAdapter made by the database constructor. The insert runs
     * inside the transaction, and the transaction ends even if the insert throws.
     */
    fun insertEntity(entity: Entry) {
        val db = first as Database
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            (second as InsertAdapter).insert(entity)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // Cancels any running load and starts loading the stored difficulty level.
    fun launchDifficultyLevel() {
        // Cancelling the previous job before storing the new one means loadJob always refers to
        // the latest launch. Job.cancel does not wait, so the old load may still be finishing.
        val viewModel = second as AchievementsFragmentViewModel
        val difficulty = first as GameLevel
        val loadJob = viewModel.loadJob
        if (loadJob != null) {
            loadJob.cancel()
        }
        viewModel.loadJob = viewModel.viewModelScope.launch(block = LoadLevelAction(viewModel, difficulty, null))
    }

    // Queues a message and starts the consumer coroutine when the queue was empty.
    fun sendElement(element: ActorMessage) {
        // On a closed channel, this throws the close cause if there is one, or else a
        // ClosedSendChannelException. Any other failure trips the check, which the unlimited queue
        // should not produce.
        val result = (third as Channel<ActorMessage>).trySend(element)
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(!result.isFailure)
        val count = fourth as AtomicInteger
        // getAndIncrement returns the old value, so only the send that moves the count from 0 to 1
        // launches a consumer. Example: three quick sends see 0, 1 and 2, and only the first
        // starts ActorConsumeLoop. This method only ever increments the count.
        if (count.getAndIncrement() == 0) {
            val scope = first as CoroutineScope
            scope.launch(block = ActorConsumeLoop(this, null))
        }
    }

    // Runs the callable after the previously queued task on the serial executor.
    fun runTask(task: Callable<*>): Task<*> {
        // The lock object from constructor kind 13 makes the read-chain-write of the second slot
        // atomic, so concurrent callers queue one after another. continueWith runs after the
        // previous task finishes, whether it failed or not. The second slot then becomes the tail
        // of the queue, while the caller gets newTask itself.
        synchronized(third!!) {
            val current = second as Task<Any?>
            val executor = first as Executor
            val newTask = current.continueWith(executor, androidx.appcompat.widget.b0_2(this, task, 28))
            second = newTask.continueWith(executor, androidx.appcompat.widget.m_2(this))
            return newTask
        }
    }

    // Like runTask, but the callable itself returns the task to wait on.
    fun runChainedTask(task: Callable<*>): Task<*> {
        synchronized(third!!) {
            val current = second as Task<Any?>
            val executor = first as Executor
            // continueWithTask makes newTask finish only when the task returned by the callable
            // finishes, so the next queued work waits for that inner task too.
            val newTask = current.continueWithTask(executor, androidx.appcompat.widget.b0_2.chained(this, task))
            second = newTask.continueWith(executor, androidx.appcompat.widget.m_2(this))
            return newTask
        }
    }

    /**
     * Slot layout read by showContentLoading and launchDifficultyLevel.
     */
    constructor(difficultyLevel: GameLevel, viewModel: AchievementsFragmentViewModel, root: View, owner: u_2) {
        first = difficultyLevel
        second = viewModel
        third = root
        fourth = owner
    }

    /**
     * Kind 3 sets up the topological sort: pool, dependency map, sorted list and visiting set.
     * Kind 11 fills only two slots, and kinds 14 and 15 leave all four null. Any other value,
     * including 13, takes the else branch. Only the (Executor, Int) constructor builds a task
     * queue.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                first = ObjectPool(10, 1)
                second = SimpleMap<Any?, Any?>()
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
            7 -> {
                first = IndexedMap<Any?, Any?>()
                second = SparseArray<Any?>()
                third = LongMap<Any?>()
                fourth = IndexedMap<Any?, Any?>()
            }
            9 -> {
                first = null
                second = ArrayList<Any?>()
                third = null
                fourth = ""
            }
            10 -> {
                first = ArrayList<Any?>()
                second = null
                third = null
                fourth = androidx.appcompat.widget.d_2(this, 6)
            }
            11 -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), MainHandlerCallback(this))
            }
            14, 15 -> {
            }
            else -> {
                first = ObjectPool(256, 0)
                second = ObjectPool(256, 0)
                third = ObjectPool(256, 0)
                fourth = arrayOfNulls<PooledVariable>(32)
            }
        }
    }

    // Captures a throwable and, recursively, its causes.
    constructor(throwable: Throwable, trimmer: TrimmingStrategy) {
        // The message may be null. Each cause becomes a nested instance in the fourth slot, so
        // nesting depth equals the length of the cause chain.
        first = throwable.localizedMessage
        second = throwable.javaClass.name
        third = trimmer.trim(throwable.stackTrace)
        val cause = throwable.cause
        fourth = if (cause != null) {
            SharedState(cause, trimmer)
        } else {
            null
        }
    }

    /**
     * Statement 0 is the name-bound delete used by deleteByName, and statement 1 is the one used
     * by deleteAll.
     */
    constructor(database: Database) {
        first = database
        second = EntryInsertAdapter(this, database, 4)
        third = EntryStatement(database, 0)
        fourth = EntryStatement(database, 1)
    }

    constructor(source: f2_2, output: h2_2, schema: MessageSchema) {
        first = source
        second = ""
        third = output
        fourth = schema
    }

    constructor(context: Context, executor: TaskExecutor) {
        // All four trackers share the application context and the executor, so holding this
        // instance keeps no activity alive.
        val applicationContext = context.applicationContext
        first = ChargingTracker(applicationContext, executor)
        second = BatteryLevelTracker(applicationContext, executor)
        third = NetworkTracker(applicationContext, executor)
        fourth = StorageTracker(applicationContext, executor)
    }

    // Reads the metadata list and indexes every entry by its code point.
    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = androidx.emoji2.text.w_2(1024)
        val list: Table = first as MetadataList
        // Field offset 6 holds a vector. The value at position is an offset relative to position,
        // and the vector's length sits at vectorStart. Example: offset 8 with list position 100
        // reads at 108. If that holds 20, the count is read at 128. An offset of 0 means the field
        // is absent and the count is 0.
        val listOffset = list.offset(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + list.position
            val vectorStart = (list.buffer as ByteBuffer).getInt(position) + position
            charCount = (list.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per item leave room for a surrogate pair, so every code point fits.
        second = CharArray(charCount * 2)
        val sameList: Table = first as MetadataList
        val sameOffset = sameList.offset(6)
        val itemCount: Int
        if (sameOffset != 0) {
            val position = sameOffset + sameList.position
            val vectorStart = (sameList.buffer as ByteBuffer).getInt(position) + position
            itemCount = (sameList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val item = androidx.emoji2.text.r_2(this, index)
            val table = item.c()
            val codepointOffset = table.offset(4)
            // Item 3 writes at chars 6 and 7. A single-char code point leaves its second char as
            // zero, and an absent field (offset 4 is 0) writes code point 0.
            Character.toChars(
                if (codepointOffset != 0) (table.buffer as ByteBuffer).getInt(codepointOffset + table.position) else 0,
                second as CharArray,
                index * 2
            )
            kotlin.jvm.internal.i_2.e(item.b() > 0, "invalid metadata codepoint length")
            (third as androidx.emoji2.text.w_2).a(item, 0, item.b() - 1)
        }
    }

    /**
     * The third slot caches mode wrappers and the fourth caches menu wrappers, keyed by the
     * underlying menu.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        second = context
        first = callback
        third = ArrayList<Any?>()
        fourth = SimpleMap<Any?, Any?>()
    }

    constructor(controller: ScreenController, listener: ScreenListener) {
        first = controller
        second = listener
    }

    // Kind 13 sets up a serial task queue on the executor; other kinds keep two lists.
    constructor(executor: Executor, kind: Int) {
        // Only kind 13 builds the serial queue. Starting from an already completed task lets the
        // first runTask run at once, and third is the lock both queue methods synchronize on.
        if (kind != 13) {
            second = ArrayList<Any?>()
            third = ArrayList<Any?>()
            fourth = Constants.DEFAULT
            first = executor
        } else {
            second = Tasks.forResult(null)
            third = Any()
            fourth = ThreadLocal<Any?>()
            first = executor
            // A runnable built with this instance is handed to the executor while the constructor
            // is still running.
            executor.execute(androidx.activity.j_2(this, 15))
        }
    }

    companion object {
        @JvmField
        var instance: SharedState? = null

        @JvmField
        var fallbackInstance: SharedState? = null

        /**
         * Double creation is prevented by the class monitor. The first caller's context and
         * executor build the instance, and later arguments are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context, executor: TaskExecutor): SharedState {
            synchronized(SharedState::class.java) {
                if (instance == null) {
                    instance = SharedState(context, executor)
                }
                return instance!!
            }
        }
    }
}
