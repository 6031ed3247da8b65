package injection

/**
 * WorkManager's progress DAO role (androidx.work.impl.model.WorkProgressDao): SharedState's
 * database slice serves it through insertEntity, deleteByName and deleteAll.
 */
interface InstanceProvider
