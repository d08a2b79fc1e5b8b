package stubs.backend

/** Profile endpoints: personal details, photo, home clinic, address, curriculum, pricing, bank accounts, languages (JOBS.md J13-J20). */
class ProfileRoutes(backend: Backend) {
    init {
        with(backend) {
        }
    }
}
