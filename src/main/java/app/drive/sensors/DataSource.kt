package app.drive.sensors

/**
 * Where a sensors reading came from: SuccessState, or FailState with the critical conditions that
 * kept it from being whole.
 */
abstract class DataSource
