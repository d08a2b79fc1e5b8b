package stubs.backend

/** Patient profile, reports, history, pregnancy and prescription endpoints (JOBS.md J32-J41). */
class PatientRoutes(backend: Backend) {
    init {
        with(backend) {
        }
    }
}
