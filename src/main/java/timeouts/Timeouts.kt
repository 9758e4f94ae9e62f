/*
 * Lets kotlinx.coroutines timing functions take java.time.Duration. Each wrapper converts the
 * duration through coerceToMillis and passes it to the library overload that takes Long
 * milliseconds.
 */
package timeouts

import java.time.Duration
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 以 Duration 为参数的 withTimeout
 */
public suspend fun <T> withTimeout(duration: Duration,block: suspend CoroutineScope.() -> T): T {
  return withTimeout(duration.coerceToMillis(),block)
}

public fun <R> SelectBuilder<R>.onTimeout(duration: Duration,block: suspend () -> R) {
  onTimeout(duration.coerceToMillis(),block)
}

/**
 * sample and debounce are preview Flow APIs, so callers of these wrappers must opt in as well.
 */
@FlowPreview
public fun <T> Flow<T>.sample(duration: Duration): Flow<T> {
  return this.sample(duration.coerceToMillis())
}

@FlowPreview
public fun <T> Flow<T>.debounce(duration: Duration): Flow<T> {
  return this.debounce(duration.coerceToMillis())
}

public suspend fun delay(duration: Duration) {
  delay(duration.coerceToMillis())
}

/**
 * Unlike withTimeout, this returns null instead of throwing when the time runs out.
 */
public suspend fun <T> withTimeoutOrNull(duration: Duration,block: suspend CoroutineScope.() -> T): T? {
  return withTimeoutOrNull(duration.coerceToMillis(),block)
}

/**
 * 返回毫秒
 *
 * 超过Long能承受的上限则返回Long.MAX_VALUE 负数返回0 不超过1毫秒返回1
 */
private fun Duration.coerceToMillis(): Long {
  // A zero or negative span has nothing to wait for, so it maps to 0.
  if ( this<=Duration.ZERO)return 0
  // A positive span of at most one millisecond, e.g. 500 microseconds, becomes 1 here, whereas
  // toMillis would truncate it to 0.
  if (this<=ChronoUnit.MILLIS.duration)return 1
  //达到 Duration.ofMillis(Long.MAX_VALUE) 的秒数与纳秒数即视为溢出
  return if (seconds >= 9223372036854775L && (seconds != 9223372036854775L || nano >= 807000000)) Long.MAX_VALUE else toMillis()
}
