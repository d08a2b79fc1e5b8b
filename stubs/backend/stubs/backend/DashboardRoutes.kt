package stubs.backend

/** Dashboard, counters, feedback, invoice and push-notification endpoints (JOBS.md J06-J11, J45, J54). */
class DashboardRoutes(backend: Backend) {
    init {
        with(backend) {
        }
    }
}
