package defaults

object DefaultLambdas {

    /** The default onAdLoadComplete of InterstitialLoader: the loaded ad is left unused. */
    @JvmField
    val ignoreLoadedAd: (Any?) -> Unit = {}
}
