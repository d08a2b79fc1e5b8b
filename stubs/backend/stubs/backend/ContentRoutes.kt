package stubs.backend

/** Report, prescription-list, payment, pharmacy/lab and blog endpoints (JOBS.md J42-J44, J46-J48). */
class ContentRoutes(backend: Backend) {
    init {
        with(backend) {
        }
    }
}
