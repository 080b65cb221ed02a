/*
 * Keeps a history of finished games as one JSON array string in a private SharedPreferences file.
 * save reads the whole array, appends one object and writes it all back, and getAll parses each
 * object with toRecord and sorts them. The JSON keys are short names that differ from the Record
 * fields, so save and toRecord must be changed together. clear removes the array and also calls
 * Prefs.clearDailyPlayedDays.
 */
package com.dorvara.nian

import android.content.Context
import java.time.Instant
import java.time.ZoneId
import org.json.JSONArray
import org.json.JSONObject

object GameHistory {

    private const val PREF_NAME = "nian_history"
    private const val KEY_RECORDS = "records"

    enum class GameType { NIAN, SEXAN, FEMMAN, SEXTON }

    data class Record(
        val type: GameType,
        val timestamp: Long,
        val seed: Long,
        val isDaily: Boolean,
        val won: Boolean,
        val foundWords: List<String> = emptyList(),
        val missedWords: List<String> = emptyList(),
        val totalWords: Int = 0,
        val grid: String = "",
        val puzzleWord: String = "",
        val guessCount: Int = 0,
        val guesses: List<String> = emptyList(),
        val guessResults: List<List<Int>> = emptyList(),
        val targetWord: String = ""
    )

    fun save(context: Context, record: Record) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        /**
         * If the stored string is not valid JSON, an empty array is used instead, so this save
         * overwrites the old content with just the new record.
         */
        val oldArr = try { JSONArray(prefs.getString(KEY_RECORDS, "[]")) } catch (e: Exception) { JSONArray() }
        val obj = JSONObject().apply {
            put("type", record.type.name)
            put("ts", record.timestamp)
            put("seed", record.seed)
            put("daily", record.isDaily)
            put("won", record.won)
            put("found", JSONArray(record.foundWords))
            put("missed", JSONArray(record.missedWords))
            put("total", record.totalWords)
            put("grid", record.grid)
            put("puzzle", record.puzzleWord)
            put("guessCount", record.guessCount)
            put("words", JSONArray(record.guesses))
            // Each inner list of guessResults is stored as its own nested array, which toRecord
            // reads back with getInt.
            put("results", JSONArray().also { arr ->
                record.guessResults.forEach { pair -> arr.put(JSONArray(pair)) }
            })
            put("target", record.targetWord)
        }
        oldArr.put(obj)
        /**
         * The full history is re-serialised on every save, so the cost of a save grows with the
         * number of stored records.
         */
        prefs.edit().putString(KEY_RECORDS, oldArr.toString()).apply()
    }

    /**
     * Sorts by displayEpochDay first. For example, a daily record with seed 19000 comes before a
     * random game played on day 18999, even if the random game has a later timestamp.
     */
    fun getAll(context: Context): List<Record> {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // If the stored string cannot be parsed, an empty list is returned. If one object fails in
        // toRecord, only that record is skipped.
        val arr = try { JSONArray(prefs.getString(KEY_RECORDS, "[]")) } catch (e: Exception) { return emptyList() }
        val list = (0 until arr.length()).mapNotNull { i ->
            runCatching { arr.getJSONObject(i).toRecord() }.getOrNull()
        }
        // Latest day first, then latest timestamp within the same day
        return list.sortedWith(
            compareByDescending<Record> { displayEpochDay(it) }
                .thenByDescending { it.timestamp }
        )
    }

    // Daily games identify their day by seed (epoch day); randoms by timestamp.
    internal fun displayEpochDay(r: Record): Long =
        if (r.isDaily) r.seed
        else Instant.ofEpochMilli(r.timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDate().toEpochDay()

    fun clear(context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().remove(KEY_RECORDS).apply()
        Prefs.clearDailyPlayedDays(context)
    }

    /**
     * Only type, ts and won are required. If one of them is missing, or type is not a GameType
     * name, this throws and getAll drops the record. Every other field falls back to a default.
     */
    private fun JSONObject.toRecord(): Record {
        val founds = optJSONArray("found")?.toStringList() ?: emptyList()
        val missed = optJSONArray("missed")?.toStringList() ?: emptyList()
        val guesses = optJSONArray("words")?.toStringList() ?: emptyList()
        val guessResults = optJSONArray("results")?.let { a ->
            (0 until a.length()).map { i -> a.getJSONArray(i).let { p -> (0 until p.length()).map { p.getInt(it) } } }
        } ?: emptyList()
        return Record(
            type = GameType.valueOf(getString("type")),
            timestamp = getLong("ts"),
            seed = optLong("seed", 0L),
            isDaily = optBoolean("daily", false),
            won = getBoolean("won"),
            foundWords = founds,
            missedWords = missed,
            totalWords = optInt("total", 0),
            grid = optString("grid", ""),
            puzzleWord = optString("puzzle", ""),
            guessCount = optInt("guessCount", optInt("guesses", 0)),
            guesses = guesses,
            guessResults = guessResults,
            targetWord = optString("target", "")
        )
    }

    /**
     * Any exception thrown here propagates to getAll, which then drops the whole record.
     */
    private fun JSONArray.toStringList(): List<String> =
        (0 until length()).map { getString(it) }
}
