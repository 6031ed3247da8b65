package report

/** A loaded binary image of a report. */
data class MemoryRegion(val baseAddress: Long, val size: Long, val name: String, val uuid: String?)

/** The operating system of a report. */
data class PlatformInfo(val platform: Int, val version: String, val buildVersion: String, val jailbroken: Boolean)
