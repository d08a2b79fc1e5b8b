package stubs.backend

/** Teleclinic endpoints: today's virtual-clinic appointments, TURN credentials, visit status (JOBS.md J49-J50). */
class TeleRoutes(backend: Backend) {
    init {
        with(backend) {
        }
    }
}
