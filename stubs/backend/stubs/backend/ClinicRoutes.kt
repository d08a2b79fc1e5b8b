package stubs.backend

/** Clinic, slot and appointment endpoints (JOBS.md J22-J31). */
class ClinicRoutes(backend: Backend) {
    init {
        with(backend) {
        }
    }
}
